/*
 * Declares an empty package-private class that has no members and no behaviour.
 */
package com.branomex.handler;

class HandlerPlaceholder {}

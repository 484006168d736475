/*
 * Declares a package-private class with no fields or methods.
 */
package com.branomex.manager;

class EmptyHolder {
}

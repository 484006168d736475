/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.branomex.ui.activity;

class EmptyPlaceholder {
}

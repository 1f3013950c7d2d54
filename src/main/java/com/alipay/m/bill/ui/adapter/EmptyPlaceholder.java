/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.alipay.m.bill.ui.adapter;

class EmptyPlaceholder  {
}

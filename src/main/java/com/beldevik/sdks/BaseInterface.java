/*
 * Declares an empty class with no fields or methods.
 */
package com.beldevik.sdks;

public class BaseInterface {
}

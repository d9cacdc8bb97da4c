/*
 * Declares an empty public class with no fields or methods.
 */
package com.evrario.gnz.zombie;

public class bonus1 {
}

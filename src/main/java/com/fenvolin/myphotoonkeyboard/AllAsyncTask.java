/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenvolin.myphotoonkeyboard;

public class AllAsyncTask {

}

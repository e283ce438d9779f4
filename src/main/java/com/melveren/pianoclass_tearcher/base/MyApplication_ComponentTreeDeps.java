/*
 * Declares an empty final class with no fields or methods.
 */
package com.melveren.pianoclass_tearcher.base;

public final class MyApplication_ComponentTreeDeps {
}

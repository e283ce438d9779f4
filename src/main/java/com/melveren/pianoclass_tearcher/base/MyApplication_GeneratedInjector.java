/*
 * Declares one method that accepts a MyApplication instance for injection.
 */
package com.melveren.pianoclass_tearcher.base;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}

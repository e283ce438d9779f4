package com.melveren.pianoclass_tearcher.service;

/**
 * One method that receives the service instance, no return value.
 */
public interface MyPianoService_GeneratedInjector {
  void injectMyPianoService(MyPianoService myPianoService);
}

// Stand-in for HwTxtReader, which no registry serves: why a text file failed to load.
package com.bifan.txtreaderlib.bean;

public enum TxtMsg { FileNoExist, InitError }

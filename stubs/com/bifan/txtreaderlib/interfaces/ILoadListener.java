// Stand-in for HwTxtReader, which no registry serves: the text file load result.
package com.bifan.txtreaderlib.interfaces;

import com.bifan.txtreaderlib.bean.TxtMsg;

public interface ILoadListener {
    void onSuccess();

    void onFail(TxtMsg txtMsg);

    void onMessage(String message);
}

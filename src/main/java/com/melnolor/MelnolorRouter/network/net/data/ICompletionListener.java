package com.melnolor.MelnolorRouter.network.net.data;

import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;

/**
 * Result callback of a request: the parsed reply on success, an error code otherwise.
 */
public interface ICompletionListener {
    /**
     * Arrives typed as BaseResult; the reply's own subclass must be cast back to.
     */
    void onSuccess(BaseResult result);

    void onFailure(int errorCode);
}

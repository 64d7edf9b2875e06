/*
 * View contract that receives its presenter, opens another activity and handles error codes.
 */
package com.melnolor.MelnolorRouter.activity.Anew.base;

public interface BaseView<T> {

    void setPresenter(T presenter);
    void toNextActivity(Class cls);
    // 根据错误代码进行统一的错误处理
    void ErrorHandle(int errorCode);
}

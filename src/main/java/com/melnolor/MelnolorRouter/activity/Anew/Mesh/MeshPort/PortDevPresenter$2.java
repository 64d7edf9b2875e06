package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2300Parser;

import rx.Observable;
import rx.Subscriber;

/**
 * Wraps the port forwarding config request as an Observable that emits one parser result on
 * success.
 */
class PortDevPresenter$2 implements Observable.OnSubscribe<Protocal2300Parser> {
  PortDevPresenter presenter;

  @Override
  public void call(final Subscriber<? super Protocal2300Parser> subscriber) {
    presenter.mRequestService.GetPortFwdCfg(new ICompletionListener() {
      @Override
      public void onSuccess(BaseResult baseResult) {
        subscriber.onNext((Protocal2300Parser) baseResult);
      }

      @Override
      public void onFailure(int code) {
        // The error code travels as the Throwable message and is also sent straight to the view,
        // so subscribers should not show it again.
        subscriber.onError(new Throwable(code+""));
        presenter.view.showError(code);
      }
    });
  }
}

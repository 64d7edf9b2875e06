package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshPort;

import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal2000Parser;

import rx.Observable;
import rx.Subscriber;

/**
 * Wraps the host list request as an Observable emitting one parser result.
 */
class PortDevPresenter$3 implements Observable.OnSubscribe<Protocal2000Parser> {
  PortDevPresenter presenter;

  @Override
  public void call(final Subscriber<? super Protocal2000Parser> subscriber) {
    presenter.mRequestService.GetHostList( new ICompletionListener() {
      @Override
      public void onSuccess(BaseResult baseResult) {
        subscriber.onNext((Protocal2000Parser) baseResult);
      }

      @Override
      public void onFailure(int code) {
        // The code goes both into the error message and to the view's host error callback.
        subscriber.onError(new Throwable(code+""));
        presenter.view.showHostError(code);
      }
    });
  }
}

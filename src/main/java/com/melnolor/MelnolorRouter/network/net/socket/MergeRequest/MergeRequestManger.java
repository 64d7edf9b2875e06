/*
 * Turns callback-based router and cloud requests into RxJava 1 Observables, one factory method per
 * request, all sending through the IRequestService that the singleton took from NetWorkUtils.
 * Nothing is sent when a method is called; each request starts only when someone subscribes. On
 * subscription, the OnSubscribe issues one request and connects the listener to the subscriber:
 * onSuccess goes to onNext with the result cast to the method's parser type, and onFailure goes to
 * onError or to a null item. Many methods first ask Utils.IsModleCmdAlive whether the router
 * supports the command; when it does not, they emit null or an empty parser without sending
 * anything. Most paths emit a single item and never call onCompleted, so subscribers see one value
 * and no completion signal.
 */
package com.melnolor.MelnolorRouter.network.net.socket.MergeRequest;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnolor.MelnolorRouter.network.net.ActivityStackManager;
import com.melnolor.MelnolorRouter.network.net.AuthAssignServerManager;
import com.melnolor.MelnolorRouter.util.ErrorHandle;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.Utils;
import com.melnolor.MelnolorRouter.network.net.cloud.CmdRouterListAResult;
import com.melnolor.MelnolorRouter.network.net.data.CloudICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.ICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.LocalICompletionListener;
import com.melnolor.MelnolorRouter.network.net.data.PluginAllUnitGson;
import com.melnolor.MelnolorRouter.network.net.data.protocal.BaseResult;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.BaseProtoBufParser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.OlHostDev;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0501Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0502Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0503Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0509Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0510Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0902Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0905Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0907Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0908Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal0909Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1000Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1001Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1100Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1101Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1200Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1201Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1300Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1302Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.body.Protocal1700Parser;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMHandQos;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMParentControl;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMRubNet;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.UcMWifi;
import com.melnolor.MelnolorRouter.network.net.socket.IRequestService;
import com.melnolor.MelnolorRouter.network.net.socket.SocketManagerAssignServer;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;

/* Wraps the request service callbacks into Rx observables */
public class MergeRequestManger implements IMergeRequestService {

    /**
     * Holds the one shared instance, created lazily by getInstance. Nothing clears it, so the same
     * object, and the request service it captured, serves every later caller.
     */
    private static MergeRequestManger mergeRequestManger;
    /**
     * Read once, when the singleton is constructed. Every Observable built afterwards sends its
     * request through this captured reference, whatever NetWorkUtils returns at subscription time.
     */
    IRequestService mRequestService = NetWorkUtils.getInstence().getmRequestManager();


    /**
     * Creates the instance on the first call, while the field is still null; every later call
     * returns that same object.
     */
    public static MergeRequestManger getInstance() {
        if (mergeRequestManger == null) {
            mergeRequestManger = new MergeRequestManger();
        }
        return mergeRequestManger;
    }


    @Override
    public Observable<Protocal0502Parser> setGestInfo(final UcMWifi.proto_guest_info guest) {
        // Sends the guest Wi-Fi settings on each subscription, with no capability check. A second
        // subscription sends the same settings again, because the guest object is captured, not
        // consumed.
        return Observable.create(new Observable.OnSubscribe<Protocal0502Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0502Parser> mainSubscriber) {
                mRequestService.setWifiGuestNet(guest, new ICompletionListener() {
                    @Override
                    public void onFailure(int cmdid) {
                        // The command id becomes the Throwable message as a decimal string. For
                        // example, a failure with cmdid 502 gives getMessage() equal to "502",
                        // which a subscriber can turn back into a number with Integer.parseInt.
                        mainSubscriber.onError(new Throwable("" + cmdid));
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // The cast assumes the service returns a Protocal0502Parser; a result of
                        // any other type throws ClassCastException inside this callback instead of
                        // reaching the subscriber. The stream is left open after the item.
                        mainSubscriber.onNext((Protocal0502Parser) result);
                    }
                });
            }
        });

    }

    @Override
    public Observable<Protocal0503Parser> getGuestInfo() {
        return Observable.create(new Observable.OnSubscribe<Protocal0503Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0503Parser> mainSubscriber) {
                // Reads the guest network settings with no capability check. Both callbacks first
                // look at the subscriber's state.
                mRequestService.getWifiGuestNet(new ICompletionListener() {
                    @Override
                    public void onFailure(int cmdid) {
                        // A callback that arrives after the subscriber has unsubscribed is
                        // dropped, so no error is pushed into a chain that is already disposed.
                        if (mainSubscriber == null || mainSubscriber.isUnsubscribed())
                            return;

                        mainSubscriber.onError(new Throwable("" + cmdid));

                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        // Same guard as in onFailure: a late result is discarded once the
                        // subscriber is gone, and nothing is emitted.
                        if (mainSubscriber == null || mainSubscriber.isUnsubscribed())
                            return;

                        mainSubscriber.onNext((Protocal0503Parser) result);

                    }
                });
            }
        });
    }


    @Override
    public Observable<Protocal0509Parser> setGuestHideInfo(final UcMWifi.proto_ssid_hide_info info) {
        return Observable.create(new Observable.OnSubscribe<Protocal0509Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0509Parser> mainSubscriber) {
                // Guest hide timing is sent only when the router reports command 509 alive; the
                // number matches the result parser type. Otherwise the else branch answers
                // locally.
                if (Utils.IsModleCmdAlive(509)) {
                    mRequestService.setHideTotalTime(info, new ICompletionListener() {
                        @Override
                        public void onFailure(int cmdid) {
                            mainSubscriber.onError(new Throwable("" + cmdid));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            mainSubscriber.onNext((Protocal0509Parser) result);
                        }
                    });
                } else {
                    // Unsupported command: a null item is emitted and the stream then completes.
                    // RxJava 1 allows null in onNext, so subscribers must handle a null parser on
                    // this path.
                    mainSubscriber.onNext(null);
                    mainSubscriber.onCompleted();
                }

            }
        });
    }

    @Override
    public Observable<Protocal0510Parser> getGuestHideInfo() {
        return Observable.create(new Observable.OnSubscribe<Protocal0510Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0510Parser> mainSubscriber) {
                // Reads the hidden-SSID total and remaining time only when command 510 is alive.
                // Otherwise, as in setGuestHideInfo, null is emitted followed by completion.
                if (Utils.IsModleCmdAlive(510)) {
                    mRequestService.getHideTotalAndRemainTime(new ICompletionListener() {


                        @Override
                        public void onFailure(int cmdid) {
                            mainSubscriber.onError(new Throwable("" + cmdid));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {

                            mainSubscriber.onNext((Protocal0510Parser) result);

                        }
                    });
                } else {
                    mainSubscriber.onNext(null);
                    mainSubscriber.onCompleted();
                }

            }
        });

    }


    @Override
    public Observable<Protocal0501Parser> getMainWifiInfo() {
        return Observable.create(new Observable.OnSubscribe<Protocal0501Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0501Parser> mainSubscriber) {
                // Reads the main Wi-Fi settings unconditionally, with no capability check.
                // Callbacks that arrive after the subscriber has unsubscribed are ignored.
                mRequestService.getWifiBasic(new ICompletionListener() {
                    @Override
                    public void onFailure(int cmdid) {
                        if (mainSubscriber == null || mainSubscriber.isUnsubscribed())
                            return;

                        mainSubscriber.onError(new Throwable("" + cmdid));

                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        if (mainSubscriber == null || mainSubscriber.isUnsubscribed())
                            return;

                        mainSubscriber.onNext((Protocal0501Parser) result);

                    }
                });
            }
        });

    }

    @Override
    public Observable<BaseProtoBufParser> getOnlineHost() {
        return Observable.create(new Observable.OnSubscribe<BaseProtoBufParser>() {
            @Override
            public void call(final Subscriber<? super BaseProtoBufParser> mainSubscriber) {
                // Prefers the online-host command 1000 and falls back to the all-hosts command
                // 1001 only when 1000 is not alive. The emitted BaseProtoBufParser can therefore
                // be either subtype, and callers tell them apart with instanceof.
                if (Utils.IsModleCmdAlive(1000)) {
                    mRequestService.getOlHosts(new ICompletionListener() {
                        @Override
                        public void onFailure(int cmdid) {
                            // Logs a fixed text in Chinese under a dashed tag, then passes the
                            // command id on as the error message, built with String.valueOf rather
                            // than string concatenation.
                            LogUtil.i("----------", "获取设备失败");
                            mainSubscriber.onError(new Throwable(String.valueOf(cmdid)));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {

                            // A success whose result is not a Protocal1000Parser emits nothing and
                            // signals no error, so the subscriber keeps waiting with no item.
                            if (result instanceof Protocal1000Parser) {

                                mainSubscriber.onNext((Protocal1000Parser) result);

                            }


                        }
                    });
                } else if (Utils.IsModleCmdAlive(1001)) {

                    // Fallback path: the request runs only when 1000 is not alive but 1001 is.
                    // Here too, results of an unexpected type are silently skipped.
                    mRequestService.getAllHosts(new ICompletionListener() {
                        @Override
                        public void onFailure(int cmdid) {
                            mainSubscriber.onError(new Throwable(String.valueOf(cmdid)));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            if (result instanceof Protocal1001Parser) {

                                mainSubscriber.onNext((Protocal1001Parser) result);

                            }
                        }
                    });
                } else {
                    // When neither host command is alive, an empty Protocal1000Parser is emitted
                    // and the stream completes. Callers get an empty host object rather than null
                    // on this path.
                    mainSubscriber.onNext(new Protocal1000Parser());
                    mainSubscriber.onCompleted();
                }

            }
        });
    }

    @Override
    public Observable<Protocal1001Parser> getAllHosts() {
        return Observable.create(new Observable.OnSubscribe<Protocal1001Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1001Parser> subscriber) {
                // Unlike the fallback in getOnlineHost, this asks for all hosts with no capability
                // check.
                mRequestService.getAllHosts(new ICompletionListener() {
                    @Override
                    public void onFailure(int cmdid) {
                        subscriber.onError(new Throwable(""+cmdid));
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        subscriber.onNext((Protocal1001Parser)result);
                        // Completes right after the single result. On success this stream
                        // terminates, while most streams here stay open after their item.
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    @Override
    public Observable<Protocal0100Parser> getLocalSystemInfo(final Context mContext) {
        return Observable.create(new Observable.OnSubscribe<Protocal0100Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0100Parser> mainSubscriber) {
                // Local system info is requested only while Wi-Fi is connected and mobile data is
                // not in use. For example, a phone on cellular data gets an immediate null, with
                // no request sent.
                if (!Utils.isWifiConnect(mContext) || Utils.isUseMobileData(mContext)) {
                    mainSubscriber.onNext(null);
                } else {
                    // Uses a LocalICompletionListener rather than an ICompletionListener. A
                    // failure emits null instead of calling onError, so a null item can mean no
                    // usable Wi-Fi or a failed request, and this stream never errors.
                    mRequestService.getSysBaisicInfo(new LocalICompletionListener() {
                        @Override
                        public void onFailure(int cmdid) {
                            mainSubscriber.onNext(null);
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            mainSubscriber.onNext((Protocal0100Parser) result);
                        }
                    });
                }
            }
        });

    }


    //获取黑名单
    @Override
    public Observable<Protocal0905Parser> getBlackList() {
        return Observable.create(new Observable.OnSubscribe<Protocal0905Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0905Parser> subscriber) {
                // Requests the blacklist only when command 905 is alive. When it is not, an empty
                // Protocal0905Parser is emitted without completion, so callers receive an empty
                // list object rather than null.
                if (Utils.IsModleCmdAlive(905)) {
                    mRequestService.requestRubBlackList(new ICompletionListener() {
                        @Override
                        public void onFailure(int cmdid) {
                            LogUtil.i("----------", "获取黑名单失败");
                            subscriber.onError(new Throwable("" + cmdid));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            // Casts the result to the blacklist parser and emits it; no
                            // onCompleted follows.
                            subscriber.onNext((Protocal0905Parser) result);
                        }
                    });
                } else {
                    subscriber.onNext(new Protocal0905Parser());
                }
            }
        });

    }

    //获取白名单
    @Override
    public Observable<Protocal0909Parser> getWhiteList() {
        return Observable.create(new Observable.OnSubscribe<Protocal0909Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0909Parser> subscriber) {
                // The whitelist request is sent unconditionally. A failure becomes onError with
                // the command id as its message, and a success is cast to Protocal0909Parser.
                mRequestService.requestRubWitheList(new ICompletionListener() {
                    @Override
                    public void onFailure(int cmdid) {

                        subscriber.onError(new Throwable("" + cmdid));
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        subscriber.onNext((Protocal0909Parser) result);
                    }
                });
            }
        });

    }

    /*获取qos规则*/
    @Override
    public Observable<Protocal1100Parser> getQosRules() {
        return Observable.create(new Observable.OnSubscribe<Protocal1100Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1100Parser> subscriber) {
                // The QoS rules are fetched only when command 1100 is alive. The null first
                // argument asks for rules with no specific MAC, whereas getSingleOldQos passes one
                // address. When the command is not alive, the else branch emits an empty
                // Protocal1100Parser.
                if (Utils.IsModleCmdAlive(1100)) {
                    mRequestService.getHandQos(null, new ICompletionListener() {
                        @Override
                        public void onFailure(int cmdid) {

                            subscriber.onError(new Throwable(String.valueOf(cmdid)));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            subscriber.onNext((Protocal1100Parser) result);
                        }
                    });
                }
                else
                    subscriber.onNext(new Protocal1100Parser());

            }
        });
    }


    /*获取家长控制规则*/
    @Override
    public Observable<Protocal1200Parser> getParentsRules() {
        return Observable.create(new Observable.OnSubscribe<Protocal1200Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1200Parser> subscriber) {
                // Fetches parent-control rules with the GET_ALL option when command 1200 is alive;
                // getSingleOldParent uses GET_SPEC plus a MAC for a single device. When
                // unsupported, an empty Protocal1200Parser is emitted.
                if (Utils.IsModleCmdAlive(1200)) {
                    mRequestService.getParentControl(UcMParentControl.parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_ALL
                            , new ICompletionListener() {
                                @Override
                                public void onFailure(int cmdid) {
                                    subscriber.onError(new Throwable(String.valueOf(cmdid)));
                                }

                                @Override
                                public void onSuccess(BaseResult result) {
                                    subscriber.onNext((Protocal1200Parser) result);
                                }
                            });
                }else {
                    subscriber.onNext(new Protocal1200Parser());
                }
            }
        });
    }

    @Override
    public Observable<CmdRouterListAResult> getAssignCloudListInfo() {
        return Observable.create(new Observable.OnSubscribe<CmdRouterListAResult>() {
            @Override
            public void call(final Subscriber<? super CmdRouterListAResult> subscriber) {
                // Without a logged-in cloud account, a null item is emitted and the method returns
                // at once, before the socket is reset or any request is sent.
                if (!Utils.isLoginCloudAccount()) {
                    subscriber.onNext(null);
                    return;
                } else {
                    // The assign-server socket is reset before each list request. This happens on
                    // every subscription, so subscribing twice resets it twice.
                    SocketManagerAssignServer.getInstance().resetSocket();
                    // The list is never filled, so cloudRouterList receives an empty Object[] as
                    // its device-info argument, together with the cloud-account auth mode.
                    ArrayList<Object> deviceInfoList = new ArrayList<>();
                    mRequestService.cloudRouterList(AuthAssignServerManager.AuthMode.CLOUD_ACCOUNT_AUTH, deviceInfoList.toArray(), new CloudICompletionListener() {

                        @Override
                        public void onFailure(int cmdid) {

                            // Failures are handed to ErrorHandle with the top activity from
                            // ActivityStackManager, and then null is emitted. Subscribers
                            // therefore never see onError from this method, and must read a null
                            // item as failure.
                            ErrorHandle.handleRespCode(ActivityStackManager.getTheLastActvity(), cmdid);
                            subscriber.onNext(null);
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            LogUtil.e(" NetWorkUtils.getInstence().getPushToken()", NetWorkUtils.getInstence().getPushToken());
                            // Logs the push token from NetWorkUtils, then emits the result cast to
                            // CmdRouterListAResult.
                            subscriber.onNext((CmdRouterListAResult) result);
                        }
                    });

                }


            }
        });
    }


    @Override
    public Observable<Protocal0907Parser> getGlobleMacControl() {
        return Observable.create(new Observable.OnSubscribe<Protocal0907Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0907Parser> subscriber) {
                // Reads the global MAC filter only when command 907 is alive. An unsupported
                // command and a failed request both emit null, so callers cannot tell them apart.
                if (Utils.IsModleCmdAlive(907)) {
                    mRequestService.getGlobleMacControl(new ICompletionListener() {
                        @Override
                        public void onFailure(int cmdid) {
                            subscriber.onNext(null);

                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            subscriber.onNext((Protocal0907Parser) result);

                        }
                    });

                } else {
                    subscriber.onNext(null);
                }
            }
        });


    }

    @Override
    public Observable<Protocal0908Parser> setGlobleMacControl(final UcMRubNet.globel_mac_filter macFilter) {
        return Observable.create(new Observable.OnSubscribe<Protocal0908Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0908Parser> subscriber) {


                // Sends the new global MAC filter with no capability check, unlike the read in
                // getGlobleMacControl. A failure surfaces as onError carrying the command id.
                mRequestService.setGlobleMacControl(macFilter, new ICompletionListener() {
                    @Override
                    public void onFailure(int cmdid) {
                        subscriber.onError(new Throwable("" + cmdid));
                    }


                    @Override
                    public void onSuccess(BaseResult result) {
                        subscriber.onNext((Protocal0908Parser) result);
                    }
                });


            }
        });


    }

    @Override
    public Observable<Protocal0902Parser> delectSingleTrustRule(final String macStr) {
        return Observable.create(new Observable.OnSubscribe<Protocal0902Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal0902Parser> subscriber) {

                // The request is sent only when command 902 is reported alive; when it is not, an
                // empty parser is emitted and the stream completes without contacting the router.
                if (!Utils.IsModleCmdAlive(902)) {
                    subscriber.onNext(new Protocal0902Parser());
                    subscriber.onCompleted();
                }else {


                    // Asks the router to remove this MAC from the trust list, using the
                    // RM_FROM_TRUSTLIST operation on the rub-net access call.
                    mRequestService.SetRubNetAccessUserOperate(macStr, UcMRubNet.rub_net_opt.RUB_NET_OPT_RM_FROM_TRUSTLIST, new ICompletionListener() {
                        @Override
                        public void onFailure(int cmdid) {
                            // The error message is the fixed text "TrustFail" rather than the
                            // command id, so subscribers cannot parse a numeric code from this
                            // failure.
                            subscriber.onError(new Throwable("TrustFail"));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            // On success, a new empty Protocal0902Parser is emitted and the
                            // service's result object is not passed on. The stream does not
                            // complete here, unlike the unsupported branch above.
                            subscriber.onNext(new Protocal0902Parser());

                        }
                    });
                }

            }
        });

    }

    @Override
    public Observable<Protocal1201Parser> delectSingleParentRule(final String macStr) {
        return Observable.create(new Observable.OnSubscribe<Protocal1201Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1201Parser> subscriber) {

                // Deleting one device's parent-control rule needs command 1201. When it is not
                // alive, an empty Protocal1201Parser is emitted and nothing is sent.
                if (Utils.IsModleCmdAlive(1201)) {
                    // The delete call still takes a full rule. Every field except the MAC is set
                    // to a fixed value here and then passed as an argument.
                    OlHostDev h = new OlHostDev(7);
                    h.days = "1#2#3#4#5#6#7";
                    h.restricted = 0;
                    h.urls = "";
                    h.mac = macStr;
                    h.pc_flag = 0;
                    h.time_desc = "19:00-21:00";
                    h.url_limit_type = 0;
                    h.host_alias = "unKonw";

                    // Uses the SET_DELETE option, passing the MAC together with pc_flag, days,
                    // time_desc, restricted, urls and url_limit_type copied from the object built
                    // above. For example, the days argument is the string "1#2#3#4#5#6#7".
                    mRequestService.setParentControl(UcMParentControl.parent_control_set_param_opt.
                                    PARENT_CONTROL_OPT_SET_DELETE, h.pc_flag, macStr,
                            h.days, h.time_desc, h.restricted, h.urls, h.url_limit_type, new ICompletionListener() {
                                @Override
                                public void onFailure(int cmdid) {
                                    // Failure reports the fixed message "ParentFail" instead of
                                    // the command id; a success is cast to Protocal1201Parser.
                                    subscriber.onError(new Throwable("ParentFail"));

                                }

                                @Override
                                public void onSuccess(BaseResult result) {
                                    subscriber.onNext((Protocal1201Parser) result);

                                }
                            });
                }else {
                    subscriber.onNext(new Protocal1201Parser());
                }


            }
        });

    }

    @Override
    public Observable<Protocal1101Parser> delectSingleQosRule(final String macStr) {
        return Observable.create(new Observable.OnSubscribe<Protocal1101Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1101Parser> subscriber) {
                // Deleting a single QoS rule requires command 1101. When it is not alive, an empty
                // Protocal1101Parser is emitted.
                if (Utils.IsModleCmdAlive(1101)) {
                    // SET_DELETE is sent for this MAC with a zero integer argument and both float
                    // arguments at 0.0F.
                    mRequestService.setHandQos(UcMHandQos.hand_qos_set_param_opt.HAND_QOS_OPT_SET_DELETE,
                            0, macStr, 0.0F, 0.0F, new ICompletionListener() {
                                @Override
                                public void onFailure(int cmdid) {
                                    // Logs a fixed Chinese text at verbose level, then reports the
                                    // constant message "QosFail" rather than the command id.
                                    LogUtil.v("verbose", "Qos删除失败");
                                    subscriber.onError(new Throwable("QosFail"));

                                }

                                @Override
                                public void onSuccess(BaseResult result) {
                                    subscriber.onNext((Protocal1101Parser) result);

                                }
                            });
                } else {
                    subscriber.onNext(new Protocal1101Parser());
                }
            }
        });
    }

    @Override
    public Observable<Protocal1100Parser> getSingleOldQos(final String macStr) {
        return Observable.create(new Observable.OnSubscribe<Protocal1100Parser>() {
            @Override
            public void call(Subscriber<? super Protocal1100Parser> subscriber) {
                // Looks up the QoS rule of one device by passing its MAC to getHandQos, gated on
                // the same command 1100 as getQosRules. When unsupported, an empty
                // Protocal1100Parser is emitted.
                if (Utils.IsModleCmdAlive(1100)) {
                    mRequestService.getHandQos(macStr,
                            new ICompletionListener() {
                                @Override
                                public void onFailure(int cmdid) {
                                    // The subscriber parameter is not declared final; it is
                                    // captured here because it is effectively final.
                                    subscriber.onError(new Throwable("" + cmdid));
                                }

                                @Override
                                public void onSuccess(BaseResult result) {

                                    subscriber.onNext((Protocal1100Parser) result);
                                }
                            });
                } else {
                    subscriber.onNext(new Protocal1100Parser());
                }
            }
        });

    }

    @Override
    public Observable<Protocal1200Parser> getSingleOldParent(final String macStr) {
        return Observable.create(new Observable.OnSubscribe<Protocal1200Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1200Parser> subscriber) {

                // Fetches the parent-control rule of one device with GET_SPEC and its MAC when
                // command 1200 is alive. Otherwise an empty Protocal1200Parser is emitted.
                if (Utils.IsModleCmdAlive(1200)) {
                    mRequestService.getParentControl(UcMParentControl.
                                    parent_control_get_param_opt.PARENT_CONTROL_OPT_GET_SPEC,
                            macStr, new ICompletionListener() {

                                @Override
                                public void onFailure(int cmdid) {
                                    subscriber.onError(new Throwable("" + cmdid));
                                }

                                @Override
                                public void onSuccess(BaseResult result) {
                                    subscriber.onNext((Protocal1200Parser) result);

                                }
                            });
                }else {

                    subscriber.onNext(new Protocal1200Parser());
                }


            }
        });
    }

    @Override
    public Observable<Protocal1302Parser> getAutoSafeState() {
        return Observable.create(new Observable.OnSubscribe<Protocal1302Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1302Parser> mainSubscriber) {
                // When command 1302 is not alive, the auto-safe state is answered with a null item
                // without completion. Otherwise the request is sent, and late callbacks are
                // ignored once the subscriber has unsubscribed.
                if (!Utils.IsModleCmdAlive(1302)) {
                    mainSubscriber.onNext(null);
                } else {
                    mRequestService.getAutoSafeStates(new ICompletionListener() {
                        @Override
                        public void onFailure(int cmdid) {
                            if (mainSubscriber == null || mainSubscriber.isUnsubscribed())
                                return;

                            mainSubscriber.onError(new Throwable("" + cmdid));
                        }

                        @Override
                        public void onSuccess(BaseResult result) {
                            if (mainSubscriber == null || mainSubscriber.isUnsubscribed())
                                return;

                            mainSubscriber.onNext((Protocal1302Parser) result);
                        }
                    });
                }
            }
        });
    }

    //安全检测接口
    @Override
    public Observable<Protocal1300Parser> getSafeCheckInfo() {
        return Observable.create(new Observable.OnSubscribe<Protocal1300Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1300Parser> mainSubscriber) {
                // The safety check status is requested with no capability check. As with the other
                // guarded callbacks, results arriving after unsubscription are dropped.
                mRequestService.getSafeCheckStatus(new ICompletionListener() {
                    @Override
                    public void onFailure(int cmdid) {
                        if (mainSubscriber == null || mainSubscriber.isUnsubscribed())
                            return;

                        mainSubscriber.onError(new Throwable("" + cmdid));

                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        if (mainSubscriber == null || mainSubscriber.isUnsubscribed())
                            return;

                        mainSubscriber.onNext((Protocal1300Parser) result);

                    }
                });
            }
        });
    }

    @Override
    public Observable<Protocal1700Parser> getInstalledPluginList() {
        return Observable.create(new Observable.OnSubscribe<Protocal1700Parser>() {
            @Override
            public void call(final Subscriber<? super Protocal1700Parser> subscriber) {
                // Lists the installed plugins unconditionally. A failure becomes onError with the
                // command id, and a success is cast to Protocal1700Parser.
                mRequestService.getInstallPlugins(new ICompletionListener() {
                    @Override
                    public void onFailure(int cmdid) {
                        subscriber.onError(new Throwable("" + cmdid));
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        subscriber.onNext((Protocal1700Parser) result);
                    }
                });
            }
        });
    }

    @Override
    public Observable<PluginAllUnitGson> getAllPlugInList(final Context context, String channel, String osName, String version) {
        return Observable.create(new Observable.OnSubscribe<PluginAllUnitGson>() {
            @Override
            public void call(final Subscriber<? super PluginAllUnitGson> subscriber) {
                // Reads the ip entry from the private PluginIP shared preferences, falling back to
                // the supplied default string when the key is absent.
                SharedPreferences share = context.getSharedPreferences(
                        "PluginIP", Context.MODE_PRIVATE);
                share.getString("ip", "https://plugin.cloud.example");
            }
        });
    }
}

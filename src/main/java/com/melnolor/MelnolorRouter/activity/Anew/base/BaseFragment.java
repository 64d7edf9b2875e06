/*
 * Base fragment that inflates the layout given by getLayoutID, binds ButterKnife views to it and
 * lets the root view take every touch. onAttach fills app, activity, requestService and context,
 * so these are unset before attachment. onDestroyView releases the bindings, unsubscribes each
 * entry in subscribers that is still active and clears the child fragment manager.
 */
package com.melnolor.MelnolorRouter.activity.Anew.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melnolor.MelnolorRouter.cons.TenApplication;
import com.melnolor.MelnolorRouter.network.net.socket.IRequestService;

import java.lang.reflect.Field;
import java.util.ArrayList;

import rx.Subscriber;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener {
    View rootView;
    protected TenApplication app;
    protected Context context;
    protected IRequestService requestService;
    /**
     * Subclasses add their subscriptions here. onDestroyView unsubscribes them but never removes
     * them from the list.
     */
    public ArrayList<Subscriber> subscribers = new ArrayList<>();

    protected View getRootView() {
        return rootView;
    }

    protected FragmentActivity activity;

    public abstract int getLayoutID();

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.app=TenApplication.getApplication();
        this.activity = getActivity();
        this.requestService = app.getRequestService();
        this.context = context;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutID(), container, false);
        ButterKnife.bind(this, rootView);
        // Because onTouch returns true, the root view consumes touches on its empty areas instead
        // of passing them on.
        rootView.setOnTouchListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
        for (Subscriber subscriber : subscribers) {
            if (subscriber != null && !subscriber.isUnsubscribed()) {
                subscriber.unsubscribe();
            }
        }
        // Clears the private mChildFragmentManager of the support Fragment by reflection. If the
        // field is absent or cannot be written, the error is rethrown as a RuntimeException, so
        // view teardown fails here.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

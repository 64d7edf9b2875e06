/*
 * Shows frequently asked questions in an expandable list where each question header opens exactly
 * one answer row. onActivityCreated picks the language code and whether the mesh question set
 * applies. It then calls getQuestions, which fills the parallel lists mListQ and mListA from JSON
 * cached in shared preferences. If either list ends up empty, the bundled string arrays are used
 * instead, and both lists are handed to the adapter. The two list listeners share LastView and
 * lastExpandPosition: the click listener flips the arrow images, and the expand listener collapses
 * the group opened before.
 */
package com.melnolor.MelnolorRouter.activity.Anew.CommonQuestion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.melnolor.MelnolorRouter.R;
import com.melnolor.MelnolorRouter.activity.Anew.Mesh.Bean.CommonQuestionBean;
import com.melnolor.MelnolorRouter.activity.Anew.base.BaseFragment;
import com.melnolor.MelnolorRouter.network.net.CommonKeyValue;
import com.melnolor.MelnolorRouter.network.net.NetWorkUtils;
import com.melnolor.MelnolorRouter.network.net.LogUtil;
import com.melnolor.MelnolorRouter.network.net.SharedPreferencesUtils;
import com.melnolor.MelnolorRouter.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonQuestionFragment extends BaseFragment {
    @Bind(R.id.help_feedback_expandable_list_view)
    ExpandableListView mQuestionLv;
    /**
     * Parallel to mListA: index i here is the question whose answer is at index i there, and the
     * adapter takes its group count from this list.
     */
    private List<String> mListQ;
    /**
     * Read by group position only, so it must hold at least as many entries as mListQ.
     */
    private List<String> mListA;
    /**
     * Selects the mesh section of the JSON and the nova fallback arrays when true, and the common
     * section and common arrays when false.
     */
    private boolean isMesh;

    /**
     * Header view passed to the most recent group click, kept so its arrow can be reset when a
     * different group is tapped; its tag is a QuestionHolder.
     */
    private View LastView;
    /**
     * Position of the group most recently expanded, or -1 before any expansion; collapsing a group
     * does not change it.
     */
    private int lastExpandPosition = -1;
    /**
     * Compared against the constants below in both switches of getQuestions; a value matching none
     * of them leaves both lists empty.
     */
    String languageCode = "";
    /**
     * These fields are final and initialized with literals, which makes them constant expressions,
     * so they can serve as case labels in the string switches.
     */
    private final String ZH = "zh";
    private final String TW = "tw";
    private final String EN = "en";
    private final String UK = "uk";
    private final String RU = "ru";
    private final String DE = "de";
    private final String ES = "es";
    private final String ID = "id";
    private final String IT = "it";
    private final String KO = "ko";
    private final String PL = "pl";
    private final String BR = "br";
    private final String RO = "ro";
    private final String TR = "tr";

    /**
     * Raw JSON from the last getQuestions call, read from the question store in shared
     * preferences.
     */
    private String json = "";

    /**
     * Replaces both lists with new empty ones and refills them for the current isMesh and
     * languageCode; every early return leaves them empty, which makes onActivityCreated fall back
     * to the bundled arrays.
     */
    private void getQuestions() {
        mListQ = new ArrayList<>();
        mListA = new ArrayList<>();
        // An empty or missing stored value skips parsing entirely, so the lists stay empty.
        json = SharedPreferencesUtils.getSharedPrefrences(CommonKeyValue.JSON_OF_QUESTION_DIR, CommonKeyValue.QUESTION_KEY);
        if (!TextUtils.isEmpty(json)) {
            CommonQuestionBean bean;
            try {
                // Any exception from Gson, or a null result, returns at once without adding
                // entries.
                bean = new Gson().fromJson(json, CommonQuestionBean.class);
                if (bean == null) {
                    return;
                }
            } catch (Exception e) {
                return;
            }

            // Both branches follow the same pattern: take one section of the bean, pick that
            // section's list for the language, and copy each entry's question and answer.
            if (isMesh) {


                // JSON with no mesh entry returns here with empty lists.
                CommonQuestionBean.MeshBean meshBean = bean.getMesh();
                if (meshBean == null) {
                    return;
                }

                // Example: languageCode "de" reads meshBean.getDe(); a code such as "fr", which
                // has no case, adds nothing.
                switch (languageCode) {
                    case ZH:
                        List<CommonQuestionBean.MeshBean.ChBeanX> chs = meshBean.getCh();
                        // A null or empty list for the language adds nothing, and the caller later
                        // falls back to the nova arrays.
                        if (chs != null && chs.size() > 0) {
                            for (CommonQuestionBean.MeshBean.ChBeanX ch : chs) {
                                // Question and answer are added in the same iteration, so both
                                // lists grow together and stay index-aligned.
                                mListQ.add(ch.getQuestion());
                                mListA.add(ch.getAnswer());
                            }
                        }
                        break;
                    case TW:
                        List<CommonQuestionBean.MeshBean.ChtBeanX> chts = meshBean.getCht();
                        if (chts != null && chts.size() > 0) {
                            for (CommonQuestionBean.MeshBean.ChtBeanX ch : chts) {
                                mListQ.add(ch.getQuestion());
                                mListA.add(ch.getAnswer());
                            }
                        }
                        break;
                    case EN:
                        List<CommonQuestionBean.MeshBean.EnBeanX> ens = meshBean.getEn();
                        if (ens != null && ens.size() > 0) {
                            for (CommonQuestionBean.MeshBean.EnBeanX bean2 : ens) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case UK:
                        List<CommonQuestionBean.MeshBean.UkBeanX> uks = meshBean.getUk();
                        if (uks != null && uks.size() > 0) {
                            for (CommonQuestionBean.MeshBean.UkBeanX bean2 : uks) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case RU:
                        List<CommonQuestionBean.MeshBean.RuBeanX> rus = meshBean.getRu();
                        if (rus != null && rus.size() > 0) {
                            for (CommonQuestionBean.MeshBean.RuBeanX bean2 : rus) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case DE:
                        List<CommonQuestionBean.MeshBean.DeBeanX> des = meshBean.getDe();
                        if (des != null && des.size() > 0) {
                            for (CommonQuestionBean.MeshBean.DeBeanX bean2 : des) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case ES:
                        List<CommonQuestionBean.MeshBean.EsBeanX> ess = meshBean.getEs();
                        if (ess != null && ess.size() > 0) {
                            for (CommonQuestionBean.MeshBean.EsBeanX bean2 : ess) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case ID:
                        List<CommonQuestionBean.MeshBean.IdBeanX> ids = meshBean.getId();
                        if (ids != null && ids.size() > 0) {
                            for (CommonQuestionBean.MeshBean.IdBeanX bean2 : ids) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case IT:
                        List<CommonQuestionBean.MeshBean.ItBeanX> its = meshBean.getIt();
                        if (its != null && its.size() > 0) {
                            for (CommonQuestionBean.MeshBean.ItBeanX bean2 : its) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case KO:
                        List<CommonQuestionBean.MeshBean.KoBeanX> kos = meshBean.getKo();
                        if (kos != null && kos.size() > 0) {
                            for (CommonQuestionBean.MeshBean.KoBeanX bean2 : kos) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case PL:
                        List<CommonQuestionBean.MeshBean.PlBeanX> pls = meshBean.getPl();
                        if (pls != null && pls.size() > 0) {
                            for (CommonQuestionBean.MeshBean.PlBeanX bean2 : pls) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case BR:
                        List<CommonQuestionBean.MeshBean.BrBeanX> brs = meshBean.getBr();
                        if (brs != null && brs.size() > 0) {
                            for (CommonQuestionBean.MeshBean.BrBeanX bean2 : brs) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case RO:
                        List<CommonQuestionBean.MeshBean.RoBeanX> ros = meshBean.getRo();
                        if (ros != null && ros.size() > 0) {
                            for (CommonQuestionBean.MeshBean.RoBeanX bean2 : ros) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case TR:
                        List<CommonQuestionBean.MeshBean.TrBeanX> trs = meshBean.getTr();
                        if (trs != null && trs.size() > 0) {
                            for (CommonQuestionBean.MeshBean.TrBeanX bean2 : trs) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                }


            } else {
                // As in the mesh branch, a missing common section returns with empty lists.
                CommonQuestionBean.CommonBean commonBean = bean.getCommon();
                if (commonBean == null) {
                    return;
                }
                // Same language-to-list mapping as the mesh branch, but over the nested types of
                // the common section.
                switch (languageCode) {
                    case ZH:
                        List<CommonQuestionBean.CommonBean.ChBean> chs = commonBean.getCh();
                        // A null or empty list here likewise ends in the common_question and
                        // common_answer fallback.
                        if (chs != null && chs.size() > 0) {
                            for (CommonQuestionBean.CommonBean.ChBean ch : chs) {
                                mListQ.add(ch.getQuestion());
                                mListA.add(ch.getAnswer());
                            }
                        }
                        break;
                    case TW:
                        List<CommonQuestionBean.CommonBean.ChtBean> chts = commonBean.getCht();
                        if (chts != null && chts.size() > 0) {
                            for (CommonQuestionBean.CommonBean.ChtBean ch : chts) {
                                mListQ.add(ch.getQuestion());
                                mListA.add(ch.getAnswer());
                            }
                        }
                        break;
                    case EN:
                        List<CommonQuestionBean.CommonBean.EnBean> ens = commonBean.getEn();
                        if (ens != null && ens.size() > 0) {
                            for (CommonQuestionBean.CommonBean.EnBean bean2 : ens) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case UK:
                        List<CommonQuestionBean.CommonBean.UkBean> uks = commonBean.getUk();
                        if (uks != null && uks.size() > 0) {
                            for (CommonQuestionBean.CommonBean.UkBean bean2 : uks) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case RU:
                        List<CommonQuestionBean.CommonBean.RuBean> rus = commonBean.getRu();
                        if (rus != null && rus.size() > 0) {
                            for (CommonQuestionBean.CommonBean.RuBean bean2 : rus) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case DE:
                        List<CommonQuestionBean.CommonBean.DeBean> des = commonBean.getDe();
                        if (des != null && des.size() > 0) {
                            for (CommonQuestionBean.CommonBean.DeBean bean2 : des) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case ES:
                        List<CommonQuestionBean.CommonBean.EsBean> ess = commonBean.getEs();
                        if (ess != null && ess.size() > 0) {
                            for (CommonQuestionBean.CommonBean.EsBean bean2 : ess) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case ID:
                        List<CommonQuestionBean.CommonBean.IdBean> ids = commonBean.getId();
                        if (ids != null && ids.size() > 0) {
                            for (CommonQuestionBean.CommonBean.IdBean bean2 : ids) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case IT:
                        List<CommonQuestionBean.CommonBean.ItBean> its = commonBean.getIt();
                        if (its != null && its.size() > 0) {
                            for (CommonQuestionBean.CommonBean.ItBean bean2 : its) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case KO:
                        List<CommonQuestionBean.CommonBean.KoBean> kos = commonBean.getKo();
                        if (kos != null && kos.size() > 0) {
                            for (CommonQuestionBean.CommonBean.KoBean bean2 : kos) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case PL:
                        List<CommonQuestionBean.CommonBean.PlBean> pls = commonBean.getPl();
                        if (pls != null && pls.size() > 0) {
                            for (CommonQuestionBean.CommonBean.PlBean bean2 : pls) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case BR:
                        List<CommonQuestionBean.CommonBean.BrBean> brs = commonBean.getBr();
                        if (brs != null && brs.size() > 0) {
                            for (CommonQuestionBean.CommonBean.BrBean bean2 : brs) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case RO:
                        List<CommonQuestionBean.CommonBean.RoBean> ros = commonBean.getRo();
                        if (ros != null && ros.size() > 0) {
                            for (CommonQuestionBean.CommonBean.RoBean bean2 : ros) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                    case TR:
                        List<CommonQuestionBean.CommonBean.TrBean> trs = commonBean.getTr();
                        if (trs != null && trs.size() > 0) {
                            for (CommonQuestionBean.CommonBean.TrBean bean2 : trs) {
                                mListQ.add(bean2.getQuestion());
                                mListA.add(bean2.getAnswer());
                            }
                        }
                        break;
                }

            }


        }
    }


    @Override
    public int getLayoutID() {
        // Layout inflated for this fragment; it must contain help_feedback_expandable_list_view
        // for binding to succeed.
        return R.layout.new_layout_common_question;
    }

    //初始化组件，可以在这个方法中findview，加载数据
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removes the list's built-in group indicator, because each header shows its own arrow
        // image that the click listener rotates.
        mQuestionLv.setGroupIndicator(null);
        languageCode = Utils.getLanguageForPlugin();// 读取插件使用的语言
        // The mesh question set is only used when the device is mesh and a network is available;
        // with no network the common set is chosen even for mesh devices.
        isMesh = NetWorkUtils.getInstence().isMeshDevices();
        if (!Utils.isNetworkAvailable(activity)) {
            isMesh = false;
        }
        // Must run after languageCode and isMesh are set, since both decide which JSON lists are
        // read.
        getQuestions();
        // The bundled string arrays are the fallback whenever either list is missing or empty.
        if (mListA == null || mListA.size() <= 0
                || mListQ == null || mListQ.size() <= 0) {
            mListQ = new ArrayList<>();
            mListA = new ArrayList<>();

            // Example: a mesh device online with no stored JSON gets nova_question and
            // nova_answer; offline, it gets common_question and common_answer.
            if (isMesh) {
                mListQ.addAll(Arrays.asList(getResources().getStringArray(R.array.nova_question)));
                mListA.addAll(Arrays.asList(getResources().getStringArray(R.array.nova_answer)));
            } else {
                mListQ.addAll(Arrays.asList(getResources().getStringArray(R.array.common_question)));
                mListA.addAll(Arrays.asList(getResources().getStringArray(R.array.common_answer)));
            }
        }
        // The adapter stores these same list objects rather than copies.
        CommonQuestionAdapter adapter = new CommonQuestionAdapter(mListQ, mListA);
        mQuestionLv.setAdapter(adapter);


        // Runs before the list expands or collapses the tapped group, so lastExpandPosition still
        // names the group expanded earlier at this point.
        mQuestionLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // When a different group is tapped, the arrow of the previously clicked header is
                // turned back from 180 to 0, matching the collapse the expand listener is about to
                // make.
                if (LastView != null && lastExpandPosition >= 0  && lastExpandPosition != groupPosition) {
                    // The tag is the QuestionHolder set in getGroupView, so this cast relies on
                    // every header coming from that method.
                    CommonQuestionAdapter.QuestionHolder lastQuestionHolder = (CommonQuestionAdapter.QuestionHolder)LastView.getTag();
                    float rotation = lastQuestionHolder.arrowView.getRotation();
                    if(rotation == 180) {
                        lastQuestionHolder.arrowView.setRotation(0);
                    }
                }

                // Toggles the tapped header's arrow between 0 and 180 degrees, in step with the
                // expand or collapse that follows.
                CommonQuestionAdapter.QuestionHolder questionHolder = (CommonQuestionAdapter.QuestionHolder)v.getTag();
                float rotation = questionHolder.arrowView.getRotation();
                if(rotation == 180){
                    questionHolder.arrowView.setRotation(0);
                }else {
                    questionHolder.arrowView.setRotation(180);
                }

                // Remembered so the next click on another group can reset this header's arrow.
                LastView = v;

                // Returning false lets the list carry out its default expand or collapse, which in
                // turn fires the expand listener below. Example: group 2 is open and group 5 is
                // tapped, so 2's arrow resets, 5's turns to 180, 5 expands, and 2 collapses.
                return false;
            }
        });

        //同级要求展开的item是唯一的，所以要给其注册展开监听器。当展开一个item时，关闭上一个item。
        mQuestionLv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {


                // Skipped on the first expansion, when lastExpandPosition is -1, and when that
                // group was already collapsed by the user or is the group being expanded.
                if (lastExpandPosition >= 0  //配合下面的if一起判断是否是全都关起来的状态下
                        && mQuestionLv.isGroupExpanded(lastExpandPosition)
                        && lastExpandPosition != groupPosition) {
                    LogUtil.e("lastExpandPosition", lastExpandPosition + "");
                    // Collapsing the earlier group keeps a single answer open at a time.
                    mQuestionLv.collapseGroup(lastExpandPosition);
                }
                // Updated after the collapse check so the check compares against the earlier
                // group, not the one just opened.
                lastExpandPosition = groupPosition;


                LogUtil.e("last", lastExpandPosition + "");
            }
        });
    }

    //数据适配器，用于关联数据
    private class CommonQuestionAdapter extends BaseExpandableListAdapter{
        /**
         * Shares the fragment's question list passed in the constructor.
         */
        private List<String> mListQ;
        /**
         * Shares the fragment's answer list, read by group position.
         */
        private List<String> mListA;

        /**
         * Keeps references to the given lists, so any later change to those list objects is seen
         * by the adapter.
         */
        private CommonQuestionAdapter(List<String> listQ, List<String> listA) {
            mListQ = listQ;
            mListA = listA;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Ignores childPosition, since each group has a single child holding that group's
            // answer.
            return mListA.get(groupPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Always 0 in practice, because getChildrenCount returns 1.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            if(convertView == null){
                // Inflates with a null parent, so the list creates this row's layout params
                // itself.
                convertView = LayoutInflater.from(activity).inflate(R.layout.new_item_common_answer, null);
            }
            // Looked up on every call because child rows keep no holder.
            TextView tvA = (TextView) convertView.findViewById(R.id.item_common_question_tv_A);
            tvA.setText(mListA.get(groupPosition));
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // One answer row per question.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mListQ.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            // Group count comes only from the questions, so an answer list shorter than this would
            // fail in getChildView.
            return mListQ.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            // The position serves as the id, which hasStableIds reports as stable.
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if(convertView == null){
                // Holder built only for newly inflated headers; a recycled view reuses the holder
                // already in its tag.
                QuestionHolder holder = new QuestionHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.new_item_common_question, null);
                holder.questionView = (TextView)convertView.findViewById(R.id.item_common_question_tv_Q);
                holder.arrowView = (ImageView)convertView.findViewById(R.id.item_common_question_iv_arrow);
                convertView.setTag(holder);//convertView调用setTag()方法传入一个ViewHolder对象
            }

            // The tag set above, or on an earlier call for a recycled view, so the text is
            // refreshed for the current position. The arrow rotation is not reset here.
            QuestionHolder questionHolder = (QuestionHolder) convertView.getTag();
            questionHolder.questionView.setText(mListQ.get(groupPosition));

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            // Declared stable even though ids are just positions, which holds as long as the lists
            // do not change while shown.
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Lets answer rows receive selection and clicks.
            return true;
        }

        /**
         * Caches the question text and arrow image of one header view; the group click listener
         * reads it back through the view's tag to rotate the arrow.
         */
        public class QuestionHolder {
            TextView questionView;
            ImageView arrowView;
        }
    }
}

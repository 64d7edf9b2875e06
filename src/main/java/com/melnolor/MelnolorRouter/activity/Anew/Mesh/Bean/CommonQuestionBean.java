/*
 * Holds two trees of the same shape, each with fourteen per-language lists of question/answer
 * entries. Every element class is an empty subclass of QuestionBean. All of them therefore carry
 * just the question and answer strings and differ only in type. The class has getters but no
 * setters or constructors, and nothing in it assigns a field. Values can only reach the private
 * fields through reflection, and any part left unfilled reads as null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Bean;

import java.util.List;

/**
 * The common-problem document (FAQ): question/answer lists per language, for mesh and for other
 * routers.
 */
public class CommonQuestionBean {

    /**
     * Null until filled from outside, since nothing in the class assigns either part. Callers
     * should check before reading the lists.
     */
    private MeshBean mesh;
    private CommonBean common;

    public MeshBean getMesh() {
        return mesh;
    }

    public CommonBean getCommon() {
        return common;
    }

    /**
     * Base of every per-language entry type in both trees. Code that needs only the question and
     * answer can read any of them through this type.
     */
    public static class QuestionBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }

    /**
     * Mesh half of the document. Each getter returns its language list as stored, or null when
     * that list was never filled.
     */
    public static class MeshBean {
        /**
         * Each list is typed by its own empty subclass, so the lists are distinct types even
         * though every element holds the same two strings.
         */
        private List<ChBeanX> ch;
        private List<ChtBeanX> cht;
        private List<EnBeanX> en;
        private List<UkBeanX> uk;
        private List<RuBeanX> ru;
        private List<DeBeanX> de;
        private List<EsBeanX> es;
        private List<IdBeanX> id;
        private List<ItBeanX> it;
        private List<KoBeanX> ko;
        private List<PlBeanX> pl;
        private List<BrBeanX> br;
        private List<RoBeanX> ro;
        private List<TrBeanX> tr;

        /**
         * Getters hand out the stored list itself, so changes made through it change this bean.
         */
        public List<ChBeanX> getCh() {
            return ch;
        }

        public List<ChtBeanX> getCht() {
            return cht;
        }

        public List<EnBeanX> getEn() {
            return en;
        }

        public List<UkBeanX> getUk() {
            return uk;
        }

        public List<RuBeanX> getRu() {
            return ru;
        }

        public List<DeBeanX> getDe() {
            return de;
        }

        public List<EsBeanX> getEs() {
            return es;
        }

        public List<IdBeanX> getId() {
            return id;
        }

        public List<ItBeanX> getIt() {
            return it;
        }

        public List<KoBeanX> getKo() {
            return ko;
        }

        public List<PlBeanX> getPl() {
            return pl;
        }

        public List<BrBeanX> getBr() {
            return br;
        }

        public List<RoBeanX> getRo() {
            return ro;
        }

        public List<TrBeanX> getTr() {
            return tr;
        }

        /**
         * These marker subclasses add no members. Reading them as QuestionBean loses nothing.
         */
        public static class ChBeanX extends QuestionBean {
        }

        public static class ChtBeanX extends QuestionBean {
        }

        public static class EnBeanX extends QuestionBean {
        }

        public static class UkBeanX extends QuestionBean {
        }

        public static class RuBeanX extends QuestionBean {
        }

        public static class DeBeanX extends QuestionBean {
        }

        public static class EsBeanX extends QuestionBean {
        }

        public static class IdBeanX extends QuestionBean {
        }

        public static class ItBeanX extends QuestionBean {
        }

        public static class KoBeanX extends QuestionBean {
        }

        public static class PlBeanX extends QuestionBean {
        }

        public static class BrBeanX extends QuestionBean {
        }

        public static class RoBeanX extends QuestionBean {
        }

        public static class TrBeanX extends QuestionBean {
        }
    }

    /**
     * Non-mesh half, with the same fourteen keys as MeshBean. Its element classes are separate
     * from the mesh ones, so a list from one tree cannot be assigned to a field of the other,
     * though the entries hold the same fields.
     */
    public static class CommonBean {
        private List<ChBean> ch;
        private List<ChtBean> cht;
        private List<EnBean> en;
        private List<UkBean> uk;
        private List<RuBean> ru;
        private List<DeBean> de;
        private List<EsBean> es;
        private List<IdBean> id;
        private List<ItBean> it;
        private List<KoBean> ko;
        private List<PlBean> pl;
        private List<BrBean> br;
        private List<RoBean> ro;
        private List<TrBean> tr;

        /**
         * As in MeshBean, each getter returns the stored list or null, with no defaulting to
         * another language.
         */
        public List<ChBean> getCh() {
            return ch;
        }

        public List<ChtBean> getCht() {
            return cht;
        }

        public List<EnBean> getEn() {
            return en;
        }

        public List<UkBean> getUk() {
            return uk;
        }

        public List<RuBean> getRu() {
            return ru;
        }

        public List<DeBean> getDe() {
            return de;
        }

        public List<EsBean> getEs() {
            return es;
        }

        public List<IdBean> getId() {
            return id;
        }

        public List<ItBean> getIt() {
            return it;
        }

        public List<KoBean> getKo() {
            return ko;
        }

        public List<PlBean> getPl() {
            return pl;
        }

        public List<BrBean> getBr() {
            return br;
        }

        public List<RoBean> getRo() {
            return ro;
        }

        public List<TrBean> getTr() {
            return tr;
        }

        /**
         * Like the mesh element types, these only narrow the list element type and add nothing to
         * QuestionBean.
         */
        public static class ChBean extends QuestionBean {
        }

        public static class ChtBean extends QuestionBean {
        }

        public static class EnBean extends QuestionBean {
        }

        public static class UkBean extends QuestionBean {
        }

        public static class RuBean extends QuestionBean {
        }

        public static class DeBean extends QuestionBean {
        }

        public static class EsBean extends QuestionBean {
        }

        public static class IdBean extends QuestionBean {
        }

        public static class ItBean extends QuestionBean {
        }

        public static class KoBean extends QuestionBean {
        }

        public static class PlBean extends QuestionBean {
        }

        public static class BrBean extends QuestionBean {
        }

        public static class RoBean extends QuestionBean {
        }

        public static class TrBean extends QuestionBean {
        }
    }
}

/*
 * Holds six language-keyed strings with getters only. Nothing in the class assigns them, so any
 * key not filled from outside reads as null.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.Bean;

/**
 * The supported-router documents (supported_router, supported_cloud_manage_router): one text per
 * language.
 */
public class SupportTypeBean {

    private String ch;
    private String cht;
    private String en;
    private String uk;
    private String ru;
    private String de;

    public String getCh() {
        return ch;
    }

    public String getCht() {
        return cht;
    }

    public String getEn() {
        return en;
    }

    public String getUk() {
        return uk;
    }

    public String getRu() {
        return ru;
    }

    public String getDe() {
        return de;
    }
}

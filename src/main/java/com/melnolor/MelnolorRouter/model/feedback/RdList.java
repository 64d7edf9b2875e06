package com.melnolor.MelnolorRouter.model.feedback;

/**
 * An entry of the feedback server's rd_list (FbMessageInfo); no field of it is read.
 */
public class RdList {
}

package com.melnolor.MelnolorRouter.network.net.data.protocal.body;

import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.Node;

import java.util.Comparator;

/**
 * Gets the current list of mesh nodes
 * */
public class Protocal1700Parser extends BaseProtoBufParser {

    public Node.MeshNodeList meshNodeList;

    public Node.MeshNodeList getMeshNodeList() {
        return meshNodeList;
    }

    public void setMeshNodeList(Node.MeshNodeList meshNodeList) {
        this.meshNodeList = meshNodeList;
    }

    /**
     * Declared with the raw Comparator type. Role 1 sorts first and decides on its own, so role 1
     * with status 0 sorts before role 2 with status 1.
     */
    public Comparator comparator =new Comparator<Node.MxpInfo>() {
        @Override
        public int compare(Node.MxpInfo arg0, Node.MxpInfo arg1) {
            // Compare the roles, the master is put in the front, and if the roles are the same, the connected node is ahead
            if (arg0.getRole() == arg1.getRole()) {
                // Same role and same status is a tie, so a stable sort keeps their input order.
                if (arg0.getStatus() == arg1.getStatus()) {
                    return 0;
                }

                if (arg0.getStatus() == 1) {
                    return -1;
                } else {
                    return 1;
                }

            } else {
                if (arg0.getRole() == 1) {
                    return -1;
                } else {
                    return 1;
                }
            }
        }
    };



}

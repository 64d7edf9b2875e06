/*
 * Sorts folders before files, then by name ignoring case. getComparator always returns the name
 * comparator, whatever setSortMethog stored, because SortMethod has only the name value.
 */
package com.melnolor.MelnolorRouter.nohttp.model;

import com.melnolor.MelnolorRouter.model.usb.Info;
import com.melnolor.MelnolorRouter.network.net.Constants;

import java.util.Comparator;

/**
 * Orders USB file entries: folders before files, then by the chosen method.
 */
public class FileSortHelper {

    public enum SortMethod {
        name
    }

    private SortMethod sortMethod = SortMethod.name;

    private final Comparator<Info> nameComparator = new Comparator<Info>() {
        @Override
        public int compare(Info a, Info b) {
            boolean fileA = Constants.UsbRespCode.REG_TYPE.equals(a.getType());
            boolean fileB = Constants.UsbRespCode.REG_TYPE.equals(b.getType());
            if (fileA != fileB) {
                // Entries whose type equals REG_TYPE count as files and sort after all others. For
                // example, comparing a folder with a file gives -1.
                return fileA ? 1 : -1;
            }
            // String.valueOf turns a null name into the text "null", so null names sort as that
            // word instead of throwing.
            return String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
        }
    };

    public void setSortMethog(SortMethod method) {
        sortMethod = method;
    }

    public Comparator<Info> getComparator() {
        return nameComparator;
    }
}

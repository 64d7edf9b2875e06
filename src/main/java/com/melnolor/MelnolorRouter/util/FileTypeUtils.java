/*
 * Maps file extensions to the icon drawables shown for files on USB and SD storage. A static block
 * fills one lowercase extension-to-resource map once, when the class loads. getFileType looks up a
 * file name's extension, then a fallback extension, and otherwise returns the unknown icon.
 * getSDFileLogo picks that fallback: dir, which gives the folder icon, or the given string itself.
 */
package com.melnolor.MelnolorRouter.util;

import com.melnolor.MelnolorRouter.R;

import java.util.HashMap;

public class FileTypeUtils {
    /**
     * key   文件扩展名  value 对应的logo
     */
    private static HashMap<String, Integer> fileExtToIcons = new HashMap<String, Integer>();
    /**
     * Keys are lowercased, and lookups lowercase too, so case is ignored. A later call overwrites
     * an earlier mapping: asf is in both the music and video lists and ends up with the video
     * icon.
     */
    private static void addItem(String[] exts, int resId) {
        if (exts != null) {
            for (String ext : exts) {
                fileExtToIcons.put(ext.toLowerCase(), resId);
            }
        }
    }

    static {
        // USB 下的 文件类型 符号
        addItem(new String[] { "mp3", "flac", "wma", "asf", "fla", "flc", "m4a", "aac", "m4p", "wav", "ogg", "pcm" }, R.mipmap.usb_type_icon_music);

        addItem(new String[] { "mpg", "mpeg", "avi", "divx", "asf", "wmv", "mp4", "m4v", "mts", "m2ts", "m2t", "mkv", "vob", "ts", "flv", "xvid", "mov", "3gp", "rmvb"},
                R.mipmap.usb_type_icon_video);

        addItem(new String[] { "jpg", "jpeg", "gif", "png", "bmp", "wbmp", "webp"}, R.mipmap.usb_type_icon_picture);

        addItem(new String[] { "txt" }, R.mipmap.usb_type_icon_txt);

        addItem(new String[] { "xls", "xlsx" }, R.mipmap.usb_type_icon_xls);

        addItem(new String[] { "pptx", "ppt" }, R.mipmap.usb_type_icon_ppt);

        addItem(new String[] { "docx", "doc" }, R.mipmap.usb_type_icon_doc);

        addItem(new String[] { "pdf" }, R.mipmap.usb_type_icon_pdf);

        addItem(new String[] { "zip", "mtz", "rar", "7z", "arj", "gz", "z" }, R.mipmap.usb_type_icon_zip);

        addItem(new String[] { "exe" }, R.mipmap.usb_type_icon_exe);

        addItem(new String[] { "apk" }, R.mipmap.usb_type_icon_apk);

        addItem(new String[] { "html" }, R.mipmap.usb_type_icon_html);

        addItem(new String[] { "dmg" }, R.mipmap.usb_type_icon_dmg);

        addItem(new String[] { "torrent" }, R.mipmap.usb_type_icon_bt);

        // dir is a pseudo-extension that getSDFileLogo passes as the fallback for folders.
        addItem(new String[] { "dir" }, R.mipmap.usb_type_icon_folder);
    }

    /**
     *  根据文件名的后缀 获取对应的 logo
     * @param fileNameExt   文件的全名
     * @param backUpExt     文件名后缀无对应logo时使用的扩展名
     */
    public static int getFileType(String fileNameExt,String backUpExt) {
        // The unknown icon is the result when neither the file's extension nor backUpExt is in the
        // map; backUpExt must not be null because toLowerCase is called on it.
        int resid = R.mipmap.usb_type_icon_unknow;
        Integer localInt = fileExtToIcons.get(Utils.getExtFromFileName(fileNameExt).toLowerCase());
        Integer backInt = fileExtToIcons.get(backUpExt.toLowerCase());
        if (localInt != null) {
            resid = localInt.intValue();
        } else if (backInt != null){
            resid = backInt.intValue();
        }
        return resid;
    }
    /**
     * 获取SD卡文件类型的图标
     * @param extension
     */
    public static int getSDFileLogo(String extension,boolean backUpExt) {
        // With false, the same string also serves as the fallback, so a bare extension such as mp4
        // still gets the video icon even if no extension is extracted from it.
        return getFileType(extension,backUpExt?"dir":extension);
    }


}

/*
 * Installs itself as the default uncaught exception handler. On a crash it writes a report with
 * app, OS and device details plus the stack trace to external storage, then passes the exception
 * to the handler that was in place before, or kills the process if there was none. init must run
 * first, because the report reads mContext and init decides whether getAllLog may run. In debug
 * mode getAllLog copies logcat into timestamped files on one background thread.
 */
package com.melnolor.MelnolorRouter.cons;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.melnolor.MelnolorRouter.util.Utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final boolean DEBUG = true;
	private static final String TAG = "CrashHandler";

	private static final String FILE_NAME = "crash";// 文件
	private static final String FILE_NAME_SUFEIX = ".trace";
	/**
	 * Crash reports go in a crash folder under MelnolorMesh on external storage; logcat copies go
	 * in the sibling log folder at LOG_PATH.
	 */
	private static final String PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "MelnolorMesh" + File.separator + FILE_NAME;

	private static final String LOG_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "MelnolorMesh" + File.separator + "log";

	/**
	 * Holds the handler that was installed before init replaced it; uncaughtException forwards to
	 * it so the platform's usual crash handling still happens.
	 */
	private static Thread.UncaughtExceptionHandler mDefaultCrashHandler;
	private static CrashHandler mCrashHandler = new CrashHandler();
	private Context mContext;

	private boolean isDebug = false;

	private CrashHandler() {

	}

	private Thread mLogThread;

	private void closeOutputStream(FileOutputStream out) {
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * 单例
	 */
	public static CrashHandler getInstance() {
		return mCrashHandler;
	}

	private FileOutputStream openOutputStream() throws FileNotFoundException {
		long timestamp = System.currentTimeMillis();
		
		// Each log file is named log_<time>.txt inside LOG_PATH, with the time given to the
		// second; FileOutputStream creates the file, or truncates one that already has that name.
		String time = new SimpleDateFormat("yyyy-MM-dd HH：mm：ss").format(new Date(timestamp));
		String fileName = LOG_PATH + File.separator + "log_" + time + ".txt";
		
		return new FileOutputStream(fileName);
	}
	
	private void writeToSDcard(Throwable ex) throws IOException, PackageManager.NameNotFoundException {
		
		// Nothing is written when external storage is not mounted; the caller still goes on to the
		// default handler.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			
			
			File dir = new File(PATH);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			//时间
			long timestamp = System.currentTimeMillis();
			String time = new SimpleDateFormat("yyyy-MM-dd HH：mm：ss").format(new Date(timestamp));
			File crachFile = new File(PATH + File.separator + FILE_NAME + time + FILE_NAME_SUFEIX);
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(crachFile)));
			
			Log.e("dev", "" + crachFile.getAbsolutePath());

			pw.println(time);

			//app屏幕展示版本号_app底层版本号
			PackageManager pm = mContext.getPackageManager();
			// Uses mContext, which is null until init has run.
			PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
			pw.println("App Version:" + pi.versionName + "_" + pi.versionCode);

			//系统版本号_系统底层版本号
			pw.println("OS version:" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT);

			//手机厂商
			pw.println("Vendor:" + Build.MANUFACTURER);

			//手机型号
			pw.println("Model:" + Build.MODEL);

			//CUP架构
			pw.println("CPU ABI:" + Build.CPU_ABI);
			ex.printStackTrace(pw);
			pw.close();
		}
	}

	public void getAllLog() {
		if (!isDebug) {
			return;
		}
		// Only one logcat copier runs at a time: a new thread starts only if none exists yet or
		// the previous one has finished.
		if (mLogThread == null || !mLogThread.isAlive()) {

			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				
				File dir = new File(LOG_PATH);
				if (!dir.exists()) {
					dir.mkdirs();
				}

				mLogThread = new Thread(new Runnable() {

					@Override
					public void run() {
						byte[] buffer = new byte[1024];
						InputStream is;
						int len = 0;
						int totalLen = 0;
						FileOutputStream out = null;
						try {
							Process process = Runtime.getRuntime().exec("logcat");
							is = process.getInputStream();

							out = openOutputStream();
							// Copies logcat output until its stream ends, flushing each chunk so
							// the file stays current if the process dies.
							while (-1 != (len = is.read(buffer))) {
								out.write(buffer, 0, len);
								out.flush();
								// (10 * 3) << 20 is 30 × 1,048,576 = 31,457,280 bytes. Once the
								// running total passes it, the current file is closed, a new
								// timestamped one is opened and the count is reset.
								totalLen += len;
								//10 * 3M
								if (totalLen > (10 * 3) << 20) {
									closeOutputStream(out);
									out = openOutputStream();
									totalLen = 0;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							closeOutputStream(out);
						}

					}
				});
				mLogThread.start();
			}
		}
	}

	public boolean getIsDebug() {
		return isDebug;
	}

	public void init(final Context ctx) {
		// Captures the previous default handler before replacing it, so the chain can be continued
		// in uncaughtException.
		mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		mContext = ctx.getApplicationContext();
		isDebug = Utils.isApkDebugable(TenApplication.getApplication());
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		try {
			writeToSDcard(ex);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		ex.printStackTrace();

		if (mDefaultCrashHandler != null) {

			mDefaultCrashHandler.uncaughtException(thread, ex);
		} else {

			// With no earlier handler to delegate to, the process is ended directly.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

}

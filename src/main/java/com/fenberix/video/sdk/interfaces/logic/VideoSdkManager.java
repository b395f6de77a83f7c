/*
 * Prepares the dynamically loaded SDK at app start, then hands work to a VideoSdkCore singleton.
 * init turns off Java DNS caching and picks the jar name and version from stored update info when
 * that info is newer. It then reads a signature file into VideoTroopsConstants, and only after
 * that creates and initializes the delegate. setSdkParam and destroy forward to that delegate, so
 * they depend on init having run.
 */
package com.fenberix.video.sdk.interfaces.logic;

import android.content.Context;

import com.fenberix.video.sdk.base.log.Logger2;
import com.fenberix.video.sdk.constant.VideoTroopsConstants;
import com.fenberix.video.sdk.interfaces.config.ConfigManager;
import com.fenberix.video.sdk.interfaces.loader.dex.JarAssetLoader;
import com.fenberix.video.sdk.interfaces.core.VideoSdkCore;
import com.fenberix.video.sdk.interfaces.logic.model.LocalStroeUpdateInfo;
import com.fenberix.video.sdk.interfaces.util.FileUtil;
import com.fenberix.video.sdk.interfaces.util.NetworkUtil;
import com.fenberix.video.sdk.interfaces.util.StringUtil;
import com.fenberix.video.sdk.interfaces.util.UpdateInfoUtil;

import java.io.File;
import java.security.Security;
import java.util.List;

/**
 * 
 * 描述：sdk功能包装类
 */
public class VideoSdkManager {
    private static final String TAG = VideoSdkManager.class.getSimpleName();
    /**
     * Created lazily by getInstance; the private constructor leaves delegate and context unset
     * until init runs.
     */
    private static VideoSdkManager instance;
    /** 通讯sdk代理 **/
    public VideoSdkCore delegate;
    public Context context;
    
    private VideoSdkManager() {
	}
	
    /**
     * 获取自身实例
     */
    public static VideoSdkManager getInstance() {
        if (instance == null) {
            instance = new VideoSdkManager();
        }
        return instance;
    }
    
    /**
     * 
     * 描述：初始化sdk
     * @param context
     */
    public void init(Context context,boolean isEnableLog) {
        VideoTroopsConstants.context = context;
        this.context = context;  
        try {
    		// A TTL of 0 tells the Java runtime not to cache successful DNS lookups, and the next
    		// line does the same for failed lookups, so host names are resolved again on each
    		// lookup.
    		Security.setProperty("networkaddress.cache.ttl", String .valueOf(0));  
    		Security.setProperty("networkaddress.cache.negative.ttl",String.valueOf(0));  
        } catch (Exception e) {
				Logger2.warn(TAG, "设置不缓存DNS"+e.getStackTrace().toString());
   	}
		ConfigManager.getInstance().setLogEnabled(isEnableLog);
		//获取最新版本号信息
		LocalStroeUpdateInfo stroeUpdateInfo = UpdateInfoUtil.readUpdateInfo(ConfigManager.getInstance().getUpdateInfoPath(), ConfigManager.getInstance().getUpdateInfoKey());
		Logger2.debug(TAG,"stroeUpdateInfo:" + stroeUpdateInfo);
        // The stored name and version replace the built-in ones only when the name is non-empty
        // and the version is above 210; a stored 211 is used, while 210 or null keeps the
        // defaults.
        if(stroeUpdateInfo != null && StringUtil.isNotEmpty(stroeUpdateInfo.getVerSionName()) && stroeUpdateInfo.getVerSionNumber() != null && 210 < stroeUpdateInfo.getVerSionNumber()){
        	//如果库中的版本大于当前版本，则使用库中的版本信息
        	VideoTroopsConstants.jarFileName = stroeUpdateInfo.getVerSionName();
        	VideoTroopsConstants.FENBERIX_VOICE_SDK_VERSION = stroeUpdateInfo.getVerSionNumber();
        	
        }
        Logger2.info(TAG, "初始化的版本信息：" + VideoTroopsConstants.jarFileName + VideoTroopsConstants.FENBERIX_VOICE_SDK_VERSION +ConfigManager.getInstance().getDexPath());
        //直播签名校验
        VideoTroopsConstants.LOCAL_SIGNATRUE_VALUE = readSignature(context);
        Logger2.warn(TAG, "LiveConstants.LOCAL_SIGNATRUE_VALUE:" + VideoTroopsConstants.LOCAL_SIGNATRUE_VALUE);

		
    	delegate = VideoSdkCore.getInstance();
	    delegate.init(context);
    }
    
    

    
    /**
     * 
     * 描述：预加载签名校验文件
     * @param context
     * 
     */
    public String readSignature(Context context) {
    	String signature = null;
    	String path = ConfigManager.getInstance().getJarDir();
    	/** 签名校验文件路径  **/
		File jarFile = null;
		// When online, the asset jar is copied into the configured jar directory and read from
		// there. Offline, it is copied to the app files directory, and the file read is the one
		// named 210, the same number init compares versions against.
		if (NetworkUtil.isConnected()) {
			//将jar包复制到配置的目录中再读取
			JarAssetLoader.copyJar(context, "yaya_dynamic_realtime-voicesdk_ads2.1.0_2016008021018.jar", path, false);
			jarFile = new File(path + File.separator + "yaya_dynamic_realtime-voicesdk_ads2.1.0_2016008021018.jar");
		} else {
			//否则读取应用文件目录下以版本号命名的文件
			JarAssetLoader.copyJarToFilesDir(context, "yaya_dynamic_realtime-voicesdk_ads2.1.0_2016008021018.jar");
			jarFile = new File(context.getFilesDir().toString() + File.separator + 210);
		}
		List<String> signatruList = null;
		if (jarFile != null) {
			//获取签名校验文件
			signatruList = FileUtil.readLines(jarFile);
		}
		
		if (signatruList != null) {
			//拼接签名文件的各行
			StringBuffer signatruBuf = new StringBuffer();
			// Lines are joined with no separator, so lines ab and cd give abcd; a null list from
			// readLines leaves the result null.
			for (String line : signatruList) {
				signatruBuf.append(line);
			}
			signature = signatruBuf.toString();
		}
		return signature;
    }
   /**
     * 
     * 描述：设置参数
     * @param filedir
     */
    public void setSdkParam(String filedir) {
            // delegate is assigned only in init, so calling this before init throws a
            // NullPointerException.
            delegate.setParam(context, filedir);
	}
    
    
    
   
    /**
     * 
     * 描述：注销不用的sdk资源
     */
    public void destroy() {
    	// Like setSdkParam, this needs init to have set delegate first.
    	delegate.destroy();

    }
}

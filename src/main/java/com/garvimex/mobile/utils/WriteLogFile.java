/*
 * Appends timestamped lines to a log file in the external storage's myw folder, and renames the
 * current file to a timestamped backup once it reaches the size limit. Exceptions are logged and
 * reported through MobclickAgent instead of being thrown. The two date formats are shared statics
 * used by every call.
 */
package com.garvimex.mobile.utils;

import android.os.Environment;
import android.util.Log;

import com.garvimex.mobile.application.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @note 创建文件&写入值
 *
 */
public class WriteLogFile {
	public static void writeFileToSD(String strWrite) {  
		String state = Environment.getExternalStorageState();  
		String strPath = null;  
		if(Environment.MEDIA_MOUNTED.equals(state)) {  
		    try {   
		    	//文件夹路径
		        strPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/myw/";  
		        
		        
			        File folder = new File(strPath);   
			        
			        
			        File file = new File(strPath + EnvironmentShare.LOG_FILENAME);   
			        Log.d("info","file"+file.getName());
			        //Log大小判断  
			        if(file.length() >= EnvironmentShare.LOG_MAX_SIZE){   
			        	//文件备份   
			        	try {
			        		file.renameTo(new File(strPath + bakFilesnameDate.format(new Date()) + ".log"));
						}catch (Exception e) {
							MobclickAgent.reportError(BaseApplication.mContext, e);
						}
			        }   
			        
			        //是否存在文件夹   
                	if(!folder.exists()){
			        	folder.mkdirs();
			        }
			        // 是否存在此文件   
			        if(!file.exists())   
			        {   
			          file.createNewFile();   
			        }
			        	// Each entry is the timestamp, ":===", the text and a newline.
			        	String dataStr = format_YYYmmddhhmmss.format(new Date()) + ":===" + strWrite + "\n";
	
					    
						try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
							// Seeking to the current length makes the write an append; for
							// example, a 500-byte file gets the new line at offset 500.
							raf.seek(raf.length()); 
							//数据内容   
							raf.write(dataStr.getBytes("UTF-8"));
						}catch (Exception e) {
							MobclickAgent.reportError(BaseApplication.mContext, e);
						} 
			              
		    }  
		    catch(Exception e){  
		    	Log.e("info", "Error on writeFilToSD.");  
		    	MobclickAgent.reportError(BaseApplication.mContext, e);
		    }  
		}else{  
			Log.d("info", "SD card is not avaiable/writeable right now");  
		} 
	}
	//备份文件名时间格式化   
	
	private static SimpleDateFormat bakFilesnameDate = new SimpleDateFormat("yyyyMMddHHmmss");  
	//时间格式化   
	private static SimpleDateFormat format_YYYmmddhhmmss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
}

/*
 * Lists the entry names of a zip archive and copies one named entry out to a local file, reading
 * the archive with a given filename charset. Both paths open a ZipFile, walk its entry
 * enumeration, and close it through closeZip. listEntries returns an empty list if the archive
 * cannot be opened. extractEntry returns false on open, search or copy errors, and true both after
 * a copy and when the entry is absent.
 */
package com.baidu.shuchengreadersdk.zip;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * zip包工具
 */
public class  ZipUtils {

    /**
     * 列出zip包中的所有文件和目录
     * @param zipFile zip包
     * @return  列出的文件和目录
     */
    public static ArrayList<String> listEntries(String zipFile) {
        // Also the result when opening fails, so an unreadable archive and an empty archive look
        // the same to callers.
        ArrayList<String> entries = new ArrayList<String>();

        ZipFile zfile = null;
        try {
            // Entry names are always decoded as GBK here, while extractEntry takes the charset
            // from its caller.
            zfile = new ZipFile(zipFile, "GBK");
        } catch (IOException e) {
            e.printStackTrace();
            return entries;
        }
        
        // Names are added in the order the archive's entry enumeration yields them, directories
        // included.
        Enumeration zList = zfile.getEntries();

        while(zList.hasMoreElements()) {
            ZipEntry ze = (ZipEntry) zList.nextElement();
            entries.add(ze.getName());
        }
        closeZip(zfile);
        
        return entries;
    }
    
    /**
     * Accepts null and swallows close errors, so every exit path can call it unconditionally.
     */
    private static void closeZip(ZipFile zfile) {
        if (zfile != null) {
            try {
                zfile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 解压zip中的特定的文件
     * @param zipFile zip包
     * @param entry  zip包中的文件路径
     * @param outputFile zip包中的文件提取到本地的路径
     * @param charset zip包中文件名的编码
     * @return 成功或失败
     */
    public static boolean extractEntry(String zipFile,String entry,String outputFile,String charset) { 
        ZipFile zfile = null;
        ZipEntry zentry = null;
        
        try {
            // The charset must match the one used to write the names, or the exact-name comparison
            // below will not find the entry.
            zfile = new ZipFile(zipFile, charset);
            Enumeration zList  = zfile.getEntries();
            
            while(zList.hasMoreElements()) {
                ZipEntry candidate = (ZipEntry) zList.nextElement();
                
                // The name must match the full stored path exactly; a null entry throws here,
                // which the catch turns into false.
                if (entry.equals(candidate.getName())) {
                    zentry = candidate;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeZip(zfile);
            return false;
        }
        
        // zip包中没有该文件时不提取, 也不算失败
        if (zentry == null) {
            // Since a missing entry also returns true, callers that need the file must check that
            // outputFile exists.
            closeZip(zfile);
            return true;
        }
              
        BufferedOutputStream dest = null;
        BufferedInputStream isr = null;
        
        try {
            // The output file is created or overwritten, and its parent directory must already
            // exist or the copy fails with false.
            dest = new BufferedOutputStream(new FileOutputStream(outputFile));
            isr = new BufferedInputStream(zfile.getInputStream(zentry));
            
            int count = -1;
            byte buffer[] = new byte[1024];
            
            // The entry is copied in 1024-byte chunks until read returns -1.
            while ( ( count = isr.read(buffer))!= -1 ) { 
                dest.write(buffer, 0, count); 
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the output file may already hold part of the entry, and the finally block
            // still closes both streams and the archive.
            return false;
        } finally {
        	
        	// Input is closed first, then output, whose close flushes the last buffered bytes, and
        	// the archive last, after its entry stream.
        	if (isr != null) {
        		try {
					isr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
        	
        	if (dest != null) {
        		try {
					dest.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
        	closeZip(zfile);
        }
        
        return true;
    }

}

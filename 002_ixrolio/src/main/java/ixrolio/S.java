/*
 * Reads and writes whole text files as UTF-8, reporting any failure as null or false instead of an
 * exception. Also trims chosen characters from both ends of a string.
 */
package ixrolio;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class S {
	
	public static String read(String path) {
		try {
			FileInputStream fis = new FileInputStream(path);
			InputStreamReader isr = new InputStreamReader(fis, "UTF8");
			int bufferLen = 0;
			char[] buffer = new char[8192];
			StringBuilder sb = new StringBuilder();
			// Reads in 8192-char chunks until read returns -1 at end of file.
			while((bufferLen = isr.read(buffer, 0, buffer.length)) > 0)
				sb.append(buffer, 0, bufferLen);
			
			isr.close();
			fis.close();
			return sb.toString();
		}catch(Exception ex) {
		}
		return null;
	}
	
	public static boolean write(String path, String content) {
		try {
			FileOutputStream fos;
			fos = new FileOutputStream(path);
			Writer wri = new OutputStreamWriter(fos, "UTF8");
			wri.write(content);
	
			wri.close();
			fos.close();
			return true;
		}catch(Exception ex) {
		}
		return false;
	}
	
	// strips any of the given chars from both ends of the string
	static String trim(String durr, char... chars) {
		int len = durr.length();
		int la = 0;
		int lb = len - 1;
		
		if(len == 0)
			return "";
		
		// Each pass tests every given char against both ends and stops when a pass removes
		// nothing; for example, "  ab\n" with space and newline returns "ab" after three passes.
		while(lb > 0) {
			boolean ev = false;
			
			for(char ch : chars) {
				if(durr.charAt(la) == ch) {
					ev = true;
					la++;
				}
				
				if(durr.charAt(lb) == ch) {
					ev = true;
					lb--;
				}
			}
			
			if(!ev)
				break;
		}
		
		return (la <= lb ? durr.substring(la, lb + 1) : "");
	}

}

/*
 * Collects sentence lines from three numbered files that are not already in a merged file, and
 * writes each such line once to a separate output file. The merged file is read fully into a set
 * first, so the output holds only the new lines, and the count of written lines is printed at the
 * end.
 */
package vallavo.cilab.tripleextractor.parser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.HashSet;

public class TMP {
	public static void main(String[] args) {
		BufferedReader br = null;
		PrintWriter pw_out = null;
		try {
			br = new BufferedReader(new InputStreamReader(new FileInputStream("./TargetSenRetrieved/Merged.txt"), "UTF-8"));
			
			String line = "";
			
			pw_out = new PrintWriter(new OutputStreamWriter(new FileOutputStream("./TargetSenRetrieved/Merged_26.txt"), "UTF-8"));
			
			HashSet<String> origSens = new HashSet<String>();
			
			while((line = br.readLine())!=null){
				// Identical lines collapse into one set entry.
				origSens.add(line);
			}
			br.close();
			
			int newCnt = 0;
			
			// write only sentences not already present in the merged file
			for(int i = 29; i <= 31; i++){
				br = new BufferedReader(new InputStreamReader(new FileInputStream("./TargetSenRetrieved/Sentence_"+i+".txt"), "UTF-8"));
				while((line = br.readLine())!=null){
					// add returns false for a line already in the set, so a line repeated within
					// or across the numbered files is written only the first time it is seen.
					if(origSens.add(line)){
						pw_out.println(line);
						newCnt++;
					}
				}
				br.close();
			}
			
			System.out.println(newCnt+" new sentences are introduced.");
			
			pw_out.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (pw_out != null) pw_out.close();
			try { if (br != null) br.close(); } catch (Exception e) {}
		}
	}
}

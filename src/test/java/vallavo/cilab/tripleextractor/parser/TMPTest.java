/*
 * Runs TMP's main in a separate JVM inside a temporary working directory that holds a
 * TargetSenRetrieved folder, then checks what it prints and the Merged_26.txt it writes.
 */
package vallavo.cilab.tripleextractor.parser;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Test;

public class TMPTest {
	@Test
	public void writesEachNewSentenceOnce() throws Exception {
		Path dir = Files.createTempDirectory("tmp"), in = Files.createDirectory(dir.resolve("TargetSenRetrieved"));
		Files.write(in.resolve("Merged.txt"), List.of("Alice knows Bob.", "Paris is in France."));
		Files.write(in.resolve("Sentence_29.txt"), List.of("Alice knows Bob.", "Water boils at 100 degrees."));
		Files.write(in.resolve("Sentence_30.txt"), List.of("Tokyo is in Japan.", "Water boils at 100 degrees."));
		Files.write(in.resolve("Sentence_31.txt"), List.of("Paris is in France.", "Ärger über 漢字.", "Tokyo is in Japan."));
		// The working directory is the temp dir so relative paths inside TMP resolve there; stderr
		// is merged, so any error text breaks the exact output match.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), TMP.class.getName()).directory(dir.toFile()).redirectErrorStream(true).start();
		assertEquals("3 new sentences are introduced.\n", new String(p.getInputStream().readAllBytes()));
		// Trace: Alice and Paris are already in Merged.txt; Water is new in 29, Tokyo is new in 30
		// while Water repeats, and Ärger is new in 31 while Paris and Tokyo repeat, giving three
		// lines in first-seen order.
		assertEquals(List.of("Water boils at 100 degrees.", "Tokyo is in Japan.", "Ärger über 漢字."), Files.readAllLines(in.resolve("Merged_26.txt")));
	}
}

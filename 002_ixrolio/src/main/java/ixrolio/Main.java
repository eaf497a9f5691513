/*
 * Runs a word quiz in a dialog. Each line of ixrolio.txt holds a prompt word followed by
 * space-separated accepted answers, and the first word of a random line is shown. Key presses edit
 * the typed text, which is matched against every row's answers. When the matched row's word equals
 * the prompt, a new one is picked. The main thread waits until the dialog is hidden, then exits.
 */
package ixrolio;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Random;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class Main {
	
	JFancy jf;
	KeyListener penis;
	Random rnd;
	String[][] data;
	int target;
	
	public static void main(String[] args) {
		new Main().run();
	}
	
	public void run() {
		Dimension sz = new Dimension(640, 400);
		JDialog jd = new JDialog();
		jd.setTitle("Ixrolio | author <author@mail.example>");
		jf = new JFancy(true);
		rnd = new Random();
		
		String hurr = S.read("ixrolio.txt");
		if(hurr == null) {
			JOptionPane.showMessageDialog(null, "COULD NOT FIND `ixrolio.txt'", "WHAT THE FUCK ARE YOU DOING", JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}
		// Rows need at least two tokens, because Enter with empty input reads index 1 of the
		// current row.
		String[] durr = S.trim(hurr.replace("\r", ""), ' ', '\n').split("\n");
		data = new String[durr.length][];
		for(int idx = 0; idx < durr.length; idx++)
			data[idx] = durr[idx].split("\\ ");
		pick();
		
		jd.add(jf);
		jd.setSize(sz);
		jd.setVisible(true);
		// Once visible, the dialog grows by the gap between the requested and actual panel size,
		// so the content area itself becomes 640 by 400.
		jd.setSize(jd.getWidth() + (int)(sz.getWidth() - jf.getWidth()),
				jd.getHeight() + (int)(sz.getHeight() - jf.getHeight()));
		jd.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		
		makeTheMotherfuckingKeyListener();
		jd.addKeyListener(penis);
		
		Dimension res = Toolkit.getDefaultToolkit().getScreenSize();
		jd.setLocation((int)(res.getWidth() - jd.getWidth()) / 2, (int)(res.getHeight() - jd.getHeight()) / 2);
		
		while(jd.isVisible()) {
			try {
				Thread.sleep(1);
			}catch(Exception ex) {}
		}
		
		System.exit(0);
		
	}

	void pick() {
		target = rnd.nextInt(data.length);
		jf.word = data[target][0];
	}
	
	void makeTheMotherfuckingKeyListener() {
		penis = new KeyListener() {
		
			public void keyTyped(KeyEvent e) {}
		
			public void keyReleased(KeyEvent e) {}
		
			public void keyPressed(KeyEvent e) {
				int keyCode = e.getKeyCode();
				
				if(keyCode >= KeyEvent.VK_A && keyCode <= KeyEvent.VK_Z) {
					// Key codes A to Z equal the uppercase ASCII letters, so letters are appended
					// in uppercase; matching ignores case.
					jf.typed += (char)keyCode;
				}
				if(keyCode == KeyEvent.VK_BACK_SPACE && jf.typed.length() > 0) {
					jf.typed = jf.typed.substring(0, jf.typed.length() - 1);
				}
				if(keyCode == KeyEvent.VK_SPACE) {
					jf.typed = "";
				}
				if(keyCode == KeyEvent.VK_ENTER) {
					if(jf.typed.length() == 0) {
						// Empty input plus Enter shows the first answer of the current row and
						// picks a new prompt.
						jf.typed = data[target][1];
						pick();
					}
					else {
						jf.typed = "";
					}
				}
					
				jf.match = "";
					
				// A later row with the same answer overwrites an earlier match.
				for(String[] row : data) {
					for(int k = 1; k < row.length; k++)
						if(row[k].equalsIgnoreCase(jf.typed))
							jf.match = row[0];
				}
				
				if(jf.word.equalsIgnoreCase(jf.match)) {
					jf.typed = "";
					pick();
				}	
				
				jf.paint();
			}
		};
	}

}

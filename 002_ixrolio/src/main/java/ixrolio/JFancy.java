/*
 * Paints a background image and three centred, shadowed text lines: the large prompt word, the
 * medium matched word and the bold typed input. Other code sets the public word, match and typed
 * fields, then calls paint() with no arguments to redraw the whole panel at once.
 */
package ixrolio;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

public class JFancy extends JPanel {

	Font largeFont;
	Font mediumFont;
	Font boldFont;
	
	private Image bg;
	
	public String word;
	public String match;
	
	public String typed = "";
	
	public JFancy(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		
		match = word = "";

		largeFont = new Font("sans-serif", Font.PLAIN, 256);
		mediumFont = new Font("sans-serif", Font.PLAIN, 96);
		boldFont = new Font("sans-serif", Font.BOLD, 56);
		
		// Image loading may finish later; passing the panel as observer in paint lets it redraw
		// once the pixels arrive.
		bg  = Toolkit.getDefaultToolkit().createImage(getClass().getResource("ixrolio.png"));
	}
	
	public void paint(Graphics g) {
		g.drawImage(bg, 0, 0, this);
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		paintString(g, largeFont, word, Color.white, Color.black, new Point(180, 200));
		paintString(g, mediumFont, match, Color.white, Color.black, new Point(485, 118));
		paintString(g, boldFont, typed, Color.black, Color.white, new Point(486, 273));
	}
	
	// draws the string centred horizontally on pos, with a 1px offset shadow
	private void paintString(Graphics g, Font f, String s, Color fore, Color back, Point pos) {
		g.setFont(f);
		Rectangle2D bounds = g.getFontMetrics().getStringBounds(s, g);
		// pos is changed in place, so each caller passes a fresh Point; for example, text 200 wide
		// at x 180 starts drawing at x 80.
		pos.y += bounds.getHeight() / 4;
		pos.x -= bounds.getWidth() / 2;
		
		g.setColor(back);
		g.drawString(s, pos.x + 1, pos.y + 1);
		g.setColor(fore);
		g.drawString(s, pos.x, pos.y);
	}
	
	// repaints the whole panel right away
	public void paint() {
		paintImmediately(0, 0, getWidth(), getHeight());
	}
}

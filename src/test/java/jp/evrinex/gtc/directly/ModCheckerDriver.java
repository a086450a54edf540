package jp.evrinex.gtc.directly;

import java.awt.Window;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Runs the Mod Checker and answers its dialogs as the user would: args[0] is Yes or No. */
public class ModCheckerDriver {
	public static void main(String[] args) {
		// Any answer other than "Yes" counts as No.
		final boolean yes = args[0].equals("Yes");
		// Identity sets, so each pane is tracked as its own object.
		final Set<JOptionPane> seen = Collections.newSetFromMap(new IdentityHashMap<JOptionPane, Boolean>());
		final Set<JOptionPane> answered = Collections.newSetFromMap(new IdentityHashMap<JOptionPane, Boolean>());
		Thread user = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(100);
					// Swing state is read and changed only on the event thread.
					SwingUtilities.invokeAndWait(() -> {
						for (Window w : Window.getWindows()) {
							if (!(w instanceof JDialog) || !w.isShowing()) continue;
							JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
							// Answered one poll after it shows: the dialog clears its value once it has been shown.
							if (seen.add(pane) || !answered.add(pane)) continue;
							System.out.println(((JDialog) w).getTitle() + " | " + pane.getMessage());
							// No answers only yes/no questions; every other dialog is accepted
							// with Yes.
							pane.setValue(pane.getOptionType() == JOptionPane.YES_NO_OPTION && !yes ? JOptionPane.NO_OPTION : JOptionPane.YES_OPTION);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
		});
		// As a daemon thread, the poller does not keep the JVM alive once Main returns.
		user.setDaemon(true);
		user.start();
		Main.main(args);
	}
}

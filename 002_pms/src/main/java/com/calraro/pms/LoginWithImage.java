/*
 * Shows a full-screen, undecorated window with a live clock and records attendance by checking
 * typed credentials and calling a payroll REST service. getFrame places images and fields at
 * absolute positions computed from the screen size, starts a thread that repaints the clock once a
 * second, and wires the button to actionPerformed. A successful clock-in saves the credentials in
 * static fields and puts an icon in the system tray. Clicking that icon relabels the button for
 * clock-out, which is accepted only for the same credentials and then removes the icon. When
 * GetData's clock text is non-empty, a reason dialog opens instead of the direct service call.
 */
package com.calraro.pms;

import com.calraro.rest.RestClient;
import com.calraro.utility.UtilityFunctions;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;
import java.util.Calendar;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JTextField;

/**
 * Serves as its own clock thread body (run), key listener and submit-button listener.
 */
class LoginWithImage extends JFrame implements Runnable, KeyListener, ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Set only by main; the tray icon's click handler uses it to bring this window back.
	 */
	private static LoginWithImage loginFrame;

	JLabel lbl_Username = new JLabel("Username");
	JLabel lbl_Password = new JLabel("Password");

	JTextField txt_Username = new JTextField(15);
	JTextField txt_Password = new JPasswordField(15);

	JButton btn_SUBMIT = new JButton("CLOCK IN");

	SystemTray systemTray;
	TrayIcon trayIcon;
	PopupMenu popup;

	String strEmployeeId;

	Calendar date = Calendar.getInstance();

	/**
	 * The clock thread; run keeps looping only while this field still refers to the running
	 * thread.
	 */
	Thread runner;
	JPanel pnl_clock;
	Font clock_Font;

	private Toolkit toolkit = Toolkit.getDefaultToolkit();
	private Dimension scrnsize = toolkit.getScreenSize();
	/**
	 * Screen size is read once at construction, and every position in getFrame derives from these
	 * two values.
	 */
	double screenWidth = scrnsize.getWidth();
	double screenHeight = scrnsize.getHeight();

	public DialogBox dialogBox = null;

	public final UtilityFunctions uF = new UtilityFunctions();
	public final GetData getData = new GetData();
	public final BusinessLogic bLogic = new BusinessLogic();

	public AboutFrame aB = null;

	public ExitApplication objExitApplication = null;

	DialogReason dialogReason;

	/**
	 * Credentials of the last successful clock-in, kept static so the clock-out branch can compare
	 * against them.
	 */
	static String in_user;
	static String in_password;

	LoginWithImage() {

		getFrame();

		toFront();
	}

	/**
	 * Swing paints earlier-added children on top, so the full-screen background image is added
	 * last and the transparent border and clock images sit behind the fields added before them.
	 */
	void getFrame() {

		setLayout(new BorderLayout());

		JButton btnExit = new JButton(new ImageIcon(toolkit
				.getImage(this.getClass().getResource(
						"/images/exit.png"))));
		btnExit.setBackground(Color.blue);

		btnExit.setPreferredSize(btnExit.getPreferredSize());
		btnExit.setLayout(new BorderLayout());

		int xbtnExit = (int) (screenWidth - 125);
		int ybtnExit = (int) (screenHeight - 100);
		btnExit.setBounds(xbtnExit, ybtnExit, 48, 48);

		setBackground(Color.blue);
		add(btnExit);
		btnExit.setVisible(true);

		JLabel lblLogo = new JLabel(new ImageIcon(toolkit
				.getImage(this.getClass().getResource(
						"/images/payroll_logo.png"))));
		// Reduces to a fixed x of 65 whatever the width, with y 134 pixels above the bottom edge.
		int xlblLogo = (int) (screenWidth - ((screenWidth - 155) + 90));
		int ylblLogo = (int) (screenHeight - 134);
		lblLogo.setBounds(xlblLogo, ylblLogo, 155, 84);

		lblLogo.setLayout(new BorderLayout());
		add(lblLogo);
		lblLogo.setVisible(true);
		lblLogo.setBackground(Color.red);

		JLabel lblName = new JLabel(new ImageIcon(toolkit
				.getImage(this.getClass().getResource(
						"/images/time_and_attendance_system.png"))));
		int xlblName = (int) (screenWidth - 470) / 2;
		int ylblName = (int) (screenHeight - 280) / 2;
		lblName.setBounds(xlblName, ylblName, 470, 70);

		lblName.setLayout(new BorderLayout());
		add(lblName);
		lblName.setVisible(true);

		add(lbl_Username);
		add(txt_Username);

		add(lbl_Password);
		add(txt_Password);

		add(btn_SUBMIT);

		// The cast applies before the integer halving: for a 1920x1080 screen the label sits at
		// (822, 495), the text field at x 897, the password row at y 545.
		int xUserLabel = (int) (screenWidth - 275) / 2;
		int yUserLabel = (int) (screenHeight - 90) / 2;

		int xUserText = xUserLabel + 75;
		int yUserText = yUserLabel;

		int xPasswordLabel = (int) (screenWidth - 275) / 2;
		int yPasswordLabel = yUserLabel + 50;

		int xPasswordText = xUserLabel + 75;

		int xbtn_SUBMIT = (int) (screenWidth - 120) / 2;
		// For 1080 pixels of height this gives (1080 + 100) / 2 = 590, below the password row.
		int ybtn_SUBMIT = (int) (screenHeight + 120 - 20) / 2;

		lbl_Username.setBounds(xUserLabel, yUserLabel, 75, 20);
		txt_Username.setBounds(xUserText, yUserText, 200, 20);

		lbl_Password.setBounds(xPasswordLabel, yPasswordLabel, 75, 20);
		txt_Password.setBounds(xPasswordText, yPasswordLabel, 200, 20);

		btn_SUBMIT.setBounds(xbtn_SUBMIT, ybtn_SUBMIT, 110, 70);

		JLabel lbllogin_border = new JLabel(new ImageIcon(toolkit
				.getImage(this.getClass().getResource(
						"/images/login_transperent_image.png"))));
		int xlbllogin_border = (int) ((screenWidth - 400) / 2);
		int ylbllogin_border = (int) ((screenHeight - 170) / 2);
		lbllogin_border.setBounds(xlbllogin_border, ylbllogin_border, 400, 250);

		lbllogin_border.setLayout(new BorderLayout());
		add(lbllogin_border);

		pnl_clock = new JPanel(new BorderLayout());
		add(pnl_clock);

		pnl_clock.setBackground(Color.WHITE);

		int xpnl_clock = (int) (screenWidth - 200);
		int ypnl_clock = (int) (screenHeight - (screenHeight - 20));

		pnl_clock.setBounds(xpnl_clock, ypnl_clock, 180, 50);
		pnl_clock.setVisible(true);

		setResizable(false); // makes it impossible for the user to resize the frame

		// set up a font to draw the chars with
		clock_Font = new Font("AgencyFB", Font.PLAIN, 40);

		// create the clock object
		ClockPanel timeDisplay = new ClockPanel();

		// add elements to panel
		pnl_clock.add(timeDisplay, 0);

		// Started before the frame is shown; repaint calls on a hidden frame do nothing until it
		// becomes visible.
		start(); // start the Thread

		JLabel lblclock = new JLabel(new ImageIcon(toolkit
				.getImage(this.getClass().getResource(
						"/images/Clock_transperent_image.png"))));
		lblclock.setBounds(xpnl_clock - 10, ypnl_clock, 180, 50);

		lblclock.setLayout(new BorderLayout());
		add(lblclock);
		lblclock.setVisible(true);

		JLabel lblscreen = null;

		// Picks the background by width alone; a 1366-wide screen falls in the 1300 to 1599 band.
		if (screenWidth >= 1600) {

			lblscreen = new JLabel(new ImageIcon(toolkit
					.getImage(this.getClass().getResource(
							"/images/oraclecms_1920_1440.png"))));
		} else if (screenWidth < 1600 && screenWidth >= 1300) {

			lblscreen = new JLabel(new ImageIcon(toolkit
					.getImage(this.getClass().getResource(
							"/images/oraclecms_1600_1400.png"))));
		} else if (screenWidth < 1300 && screenWidth >= 1200) {

			lblscreen = new JLabel(new ImageIcon(toolkit
					.getImage(this.getClass().getResource(
							"/images/oraclecms_1280_1024.png"))));
		} else if (screenWidth < 1200) {

			lblscreen = new JLabel(new ImageIcon(toolkit
					.getImage(this.getClass().getResource(
							"/images/oraclecms_1024_768.png"))));
		}

		lblscreen.setBounds(0, 0, (int) screenWidth, (int) screenHeight);

		lblscreen.setLayout(new BorderLayout());

		add(lblscreen);
		lblscreen.setVisible(true);

		addKeyListener(this);
		txt_Username.addKeyListener(this);
		txt_Password.addKeyListener(this);
		btn_SUBMIT.addKeyListener(this);
		btn_SUBMIT.addActionListener(this);

		setLocationByPlatform(true);
		// With closing disabled, the exit button or the tray menu's Exit item opens
		// ExitApplication, the only way out shown here.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setTitle(getData.getFormTitle());
		// Must stay before setVisible(true), since a frame's decoration can't be changed once it
		// is displayable.
		setUndecorated(true);
		getRootPane().setWindowDecorationStyle(JRootPane.NONE);
		setExtendedState(getExtendedState() | MAXIMIZED_BOTH);
		setVisible(true);

		// keep the frame from being minimized
		addWindowListener(new WindowListener() {
			public void windowActivated(WindowEvent e) {
			}

			public void windowClosed(WindowEvent e) {
			}

			public void windowClosing(WindowEvent e) {
			}

			public void windowDeactivated(WindowEvent e) {
			}

			public void windowDeiconified(WindowEvent e) {
			}

			// Undoes any minimize at once and pins the window above others, so the login screen
			// stays in front.
			public void windowIconified(WindowEvent e) {
				setState(NORMAL);
				toFront();
				setAlwaysOnTop(true);
			}

			public void windowOpened(WindowEvent e) {
			}
		});

		btnExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {

				objExitApplication = new ExitApplication();
				objExitApplication.setVisible(true);
			}
		});
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// The button text selects the branch: the clock-in label starts a session, any other text
		// is treated as clock-out.
		String label = btn_SUBMIT.getLabel();
		// Built on every press but shown only on the failure paths below.
		dialogBox = new DialogBox(getData.getStrInvalid());

		// Either field empty clears both fields and shows the invalid-entry message without
		// calling validateLogin.
		if (!txt_Username.getText().equals("")
				&& !txt_Password.getText().equals("")) {

			if (bLogic.validateLogin(txt_Username.getText(),
					txt_Password.getText(), label)) {

				if (label.equalsIgnoreCase(getData.getClockInLabel())) {

					in_user = txt_Username.getText();
					in_password = txt_Password.getText();

					// popup, trayIcon and systemTray must all be set before systemTray() runs,
					// since it uses them without creating them.
					popup = new PopupMenu();

					strEmployeeId = GetData.strEmpCode;

					Image image = createImage("/images/logoTray.png", "tray icon");
					// TrayIcon and getSystemTray throw where the tray is not supported.
					if (SystemTray.isSupported()) {
						trayIcon = new TrayIcon(image, GetData.strEmpCode
								+ " is logged into the system.");

						systemTray = SystemTray.getSystemTray();
					}

					systemTray();

					// An empty clock text hides the window and posts the clock-in with reason N;
					// otherwise DialogReason collects a reason for mode IN.
					if ((GetData.strClock_IN_OUT_Text.length()) < 1) {

						setVisible(false);

						RestClient.connect("/WebServices/rest/payroll/SetClock?EMPID="
								+ GetData.nEmployeeId + "&REASON=N&MODE=IN");

					} else {
						dialogReason = new DialogReason(this, "IN");
						dialogReason.setVisible(true);
					}

				} else {

					// Clock-out is accepted only for the exact username and password saved at the
					// last clock-in; anyone else gets the employee-code message and cleared
					// fields.
					if ((in_user.equals(txt_Username.getText()))
							&& (in_password.equals(txt_Password.getText()))) {

						systemTray.remove(trayIcon);
						systemTray = null;

						if ((GetData.strClock_IN_OUT_Text.length()) < 1) {

							setVisible(false);

							RestClient.connect("/WebServices/rest/payroll/SetClock?EMPID="
									+ GetData.nEmployeeId
									+ "&REASON=N&MODE=OUT");

						} else {
							dialogReason = new DialogReason(this, "OUT");
							dialogReason.txt_ReasonArea.setText("");
							dialogReason.setVisible(true);
						}

						// Resets the window for the next clock-in: fields cleared, button
						// relabelled, window shown again.
						dispose();

						txt_Username.setText("");
						txt_Password.setText("");
						btn_SUBMIT.setText(getData.getClockInLabel());
						setVisible(true);
					} else {

						new DialogBox(strEmployeeId + getData.getValidNotText())
								.setVisible(true);
						txt_Username.setText("");
						txt_Password.setText("");
						setVisible(true);
					}

				}

			} else {

				dialogBox.setVisible(true);
				txt_Username.setText("");
				txt_Password.setText("");
				setVisible(true);

			}
		} else {
			txt_Username.setText("");
			txt_Password.setText("");
			setVisible(true);
			dialogBox.setVisible(true);
		}
	}

	/**
	 * Returns early, leaving no tray icon, when the platform has no tray or the icon cannot be
	 * added; the menu listeners are then never attached.
	 */
	private void systemTray() {

		if (!SystemTray.isSupported()) {

			System.out.println("SystemTray is not supported");

			return;
		}

		MenuItem exitItem = new MenuItem("Exit");
		MenuItem aboutItem = new MenuItem("About");

		popup.add(exitItem);
		popup.add(aboutItem);

		trayIcon.setPopupMenu(popup);

		try {
			systemTray.add(trayIcon);

		} catch (AWTException e) {
			System.out.println("TrayIcon could not be added.");
			return;
		}

		trayIcon.addActionListener(new ActionListener() {
			// Clicking the tray icon is how the user reaches clock-out: the relabelled button
			// makes the next submit take the clock-out branch.
			public void actionPerformed(ActionEvent e) {

				btn_SUBMIT.setText("CLOCK OUT");

				txt_Username.setText("");
				txt_Password.setText("");
				loginFrame.setVisible(true);
			}
		});

		exitItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				objExitApplication = new ExitApplication();
				objExitApplication.setVisible(true);
			}
		});

		aboutItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				aB = new AboutFrame();
				aB.setVisible(true);
			}
		});
	}

	/**
	 * Loads a class-path image, printing to standard error and returning null when the path is not
	 * found.
	 */
	protected static Image createImage(String path, String description) {
		URL imageURL = LoginWithImage.class.getResource(path);

		if (imageURL == null) {
			System.err.println("Resource not found: " + path);
			return null;
		} else {
			return (new ImageIcon(imageURL, description)).getImage();
		}
	}

	/**
	 * Draws the current time in white at baseline 40, in the 180 by 50 clock panel.
	 */
	class ClockPanel extends JPanel {

		// method to paint our clock
		public void paintComponent(Graphics painter) {

			// get the default toolkit and store the image after loading it
			Image pic = Toolkit.getDefaultToolkit().getImage("");

			if (pic != null) {
				painter.drawImage(pic, 0, 0, this);
			}

			painter.setFont(clock_Font);
			painter.setColor(Color.WHITE);

			painter.drawString(timeNow(), 1, 40);
		}
	};

	/**
	 * Formats the 24-hour time with two-digit fields, for example 9:05:03 becomes "09:05:03".
	 */
	public String timeNow() {

		Calendar now = Calendar.getInstance();
		int hrs = now.get(Calendar.HOUR_OF_DAY);
		int min = now.get(Calendar.MINUTE);
		int sec = now.get(Calendar.SECOND);
		return zero(hrs) + ":" + zero(min) + ":" + zero(sec);
	}

	public String zero(int num) {
		// Pads single digits only: 7 gives "07", 12 stays "12".
		return num < 10 ? "0" + num : "" + num;
	}

	public void start() {

		if (runner == null) {
			runner = new Thread(this);
		}
		runner.start();
	}

	public void run() {
		// Each pass repaints the whole frame, which redraws the clock panel, then sleeps one
		// second; an interrupt only prints a message and the loop goes on.
		while (runner == Thread.currentThread()) {
			repaint(); // repaints the screen

			try {

				// Sleeps for 1000 milliseconds or a 1 second
				Thread.sleep(1000);

			} catch (InterruptedException e) {
				System.out.println("Thread failed");
			}
		}
	}

	public static void main(String[] args) {
		// Storing the frame here is what the tray icon handler relies on to show it again.
		loginFrame = new LoginWithImage();
		loginFrame.setVisible(true);
	}

	public void keyTyped(KeyEvent e) {

	}

	public void keyPressed(KeyEvent e) {

		if (e.isAltDown()) {
			e.getKeyCode();
		}
	}

	public void keyReleased(KeyEvent e) {

		if (e.getKeyCode() == KeyEvent.VK_ENTER) {

		}

		// Releasing Alt+F4 keeps closing disabled and shows the window again.
		if (e.isAltDown() && (e.getKeyCode() == KeyEvent.VK_F4)) {
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			setVisible(true);
		}

		// On release of D the frame is returned to its normal state.
		if (e.getKeyCode() == KeyEvent.VK_D) {
			setState(NORMAL);
		}

		if (e.getKeyCode() == KeyEvent.VK_WINDOWS) {
			if (e.getKeyCode() == KeyEvent.VK_D) {

				setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
				setVisible(true);
			}
		}
	}
}

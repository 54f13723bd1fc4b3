/*
 * Shows a full-screen, undecorated clock-in and clock-out window with a live clock and a system
 * tray menu. The constructor lays out the components from the screen size, starts a thread that
 * repaints every second, and queues creation of the tray icon on the event thread. The submit
 * button's label decides the mode, and the tray's Clock In and Clock Out items switch it.
 * actionPerformed checks the fields and calls BusinessLogic.validateLogin, then reads
 * bLogic.strResponse and GetData.strClock_IN_OUT_Text to choose a result. It either posts the
 * clock event straight to the REST service or opens DialogReason to collect a reason. Login values
 * and the frame reference are static, so every instance shares them.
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
import javax.swing.SwingUtilities;

/**
 * The frame is its own clock thread through run, the key listener for itself, both fields and the
 * button, and the action listener for the submit button.
 */
class LoginWithImage extends JFrame implements Runnable,KeyListener,ActionListener // Implementing Runnable ,KeyListener,ActionListener to capture the key and action events 
{
	
	private static final long serialVersionUID = 1L;
	// Definition of Login components
	private static LoginWithImage f;
	JLabel lbl_Username = new JLabel("Username");
	JLabel lbl_Password = new JLabel("Password");
	JTextField txt_Username = new JTextField(15);
	/**
	 * Declared as JTextField but built as a JPasswordField, so getText returns the typed password
	 * as a String.
	 */
	JTextField txt_Password = new JPasswordField(15);
	/**
	 * The label text is the mode. actionPerformed passes it to validateLogin and compares it with
	 * the clock-in label, and the tray menu items rewrite it.
	 */
	JButton btn_SUBMIT = new JButton("CLOCK IN");

	//Definition of Components for System Tray
	SystemTray systemTray = null;
	/**
	 * trayIcon and popup are built later in createAndShowGUI on the event thread. systemTray stays
	 * null if the platform has no tray.
	 */
	TrayIcon trayIcon;
	PopupMenu popup;

	//Definition of Components for Clock
	Calendar date = Calendar.getInstance();
	/**
	 * run keeps looping only while this field refers to the thread executing it.
	 */
	Thread runner;
	JPanel pnl_clock;
	Font clock_Font;

	// Screen Width & Screen Height
	private Toolkit  toolkit =Toolkit.getDefaultToolkit();
	/**
	 * Screen size is read once during construction, and every position in getFrame is derived from
	 * it.
	 */
	private Dimension scrnsize = toolkit.getScreenSize();
	double screenWidth = scrnsize.getWidth();
	double screenHeight = scrnsize.getHeight();

	//Other components
	public DialogBox dialogBox = null;
	public final UtilityFunctions uF = new UtilityFunctions();
	public final GetData getData = new GetData();
	public final BusinessLogic bLogic = new BusinessLogic();
	public AboutFrame aB = null;
	public ExitApplication objExitApplication = null;//Exit System.
	DialogReason dialogReason ;

	// Login values
	static String in_user;
	/**
	 * in_user is set together with this value, and only when a clock-in attempt validates. Both
	 * are static, so all instances share them.
	 */
	static String in_password;	

	//Constructor
	LoginWithImage()
	{
		// getFrame must run before systemTray, because the tray menu listeners act on btn_SUBMIT
		// and the text fields it configures.
		getFrame(); //Loading Frame
		this.toFront();
		systemTray();

		// The constructor leaves the frame hidden; main shows it.
		this.setVisible(false);

		this.setUndecorated(true);
	}

	// Loading Main Login Panel
	void getFrame()
	{
		setLayout(new BorderLayout());

		//Getting Exit Button
		JButton btnExit = new JButton(new ImageIcon(toolkit.getImage(getClass().getResource("/images/exit.png"))));
		btnExit.setBorder(null);
		btnExit.setBackground(Color.blue);
		btnExit.setPreferredSize(btnExit.getPreferredSize());
		btnExit.setLayout(new BorderLayout());
		// Bounds are measured from the bottom-right corner. On a 1920x1080 screen the exit button
		// sits at (1795, 980) and the close button at (1890, 1050).
		int xbtnExit =(int)(screenWidth-125);
		int ybtnExit =(int)(screenHeight-100);
		btnExit.setBounds(xbtnExit,ybtnExit,48,48);
		setBackground(Color.blue);
		add(btnExit);
		btnExit.setVisible(true);


		//Getting Close Button
		JButton btnClose = new JButton(new ImageIcon(toolkit.getImage(getClass().getResource("/images/close_button.png"))));

		btnClose.setBorder(null);

		btnClose.setBackground(Color.blue);
		btnClose.setPreferredSize(btnClose.getPreferredSize());
		btnClose.setLayout(new BorderLayout());
		int xbtnClose =(int)(screenWidth-30);
		int ybtnClose =(int)(screenHeight-30);
		btnClose.setBounds(xbtnClose,ybtnClose,24,24);
		setBackground(Color.blue);
		add(btnClose);
		btnClose.setVisible(true);

		//Getting Bottom Logo
		JLabel lblLogo = new JLabel(new ImageIcon(toolkit.getImage(getClass().getResource("/images/payroll_logo.png"))));
		// This simplifies to 65 for any width, since screenWidth - (screenWidth - 65) = 65. On a
		// 1080-high screen y is 946.
		int xlblLogo =(int)(screenWidth-(screenWidth-155+90));
		int ylblLogo =(int)(screenHeight-134);
		lblLogo.setBounds(xlblLogo,ylblLogo,155,84);
		lblLogo.setLayout(new BorderLayout());
		add(lblLogo);
		lblLogo.setVisible(true);
		lblLogo.setBackground(Color.red);


		//Getting logo of "Time and Attendance System " in image format
		JLabel lblName = new JLabel(new ImageIcon(toolkit.getImage(getClass().getResource("/images/time_and_attendance_system.png"))));
		// The cast binds to the difference before the integer division. At 1920x1080 the 470x70
		// title image goes to (725, 400).
		int xlblName =(int)(screenWidth-470)/2;
		int ylblName =(int)(screenHeight-280)/2;
		lblName.setBounds(xlblName,ylblName,470,70);
		lblName.setLayout(new BorderLayout());
		add(lblName);
		lblName.setVisible(true);

		add(lbl_Username);
		add(txt_Username);
		add(lbl_Password);
		add(txt_Password);
		add(btn_SUBMIT);

		/** Position of Login components ***/
		//Position & Co-ordinates of user label & Text Box
		int xUserLabel =(int)(screenWidth-275)/2;
		// At 1920x1080 the user label lands at (822, 495) and its field at x 897. The password row
		// is 50 pixels lower, at y 545.
		int yUserLabel =(int)(screenHeight-90)/2;
		int xUserText =xUserLabel+75;
		int yUserText =yUserLabel;

		//Position & Co-ordinates of Password label & Text Box
		int xPasswordLabel =(int)(screenWidth-275)/2;
		int yPasswordLabel =yUserLabel+50;
		int xPasswordText =xUserLabel+75;		

		//Position & Co-ordinates of Button
		int xbtn_SUBMIT =(int)(screenWidth-120)/2;
		// At 1920x1080 the 110x70 button starts at (900, 590), inside the 400x250 border image
		// placed at (760, 455).
		int ybtn_SUBMIT =(int)(screenHeight+120-20)/2;

		//Setting Position & Co-ordinates of user label & Text Box
		lbl_Username.setBounds(xUserLabel, yUserLabel,75,20);
		txt_Username.setBounds(xUserText, yUserText,200,20);
		//Setting Position & Co-ordinates of Password label & Text Box
		lbl_Password.setBounds(xPasswordLabel,yPasswordLabel,75,20);
		txt_Password.setBounds(xPasswordText,yPasswordLabel,200,20);
		//Setting Position & Co-ordinates of Button
		btn_SUBMIT.setBounds(xbtn_SUBMIT,ybtn_SUBMIT,110,70);

		//Getting Image of Transperent to create Login board or Rectable.
		JLabel lbllogin_border = new JLabel(new ImageIcon(toolkit.getImage(getClass().getResource("/images/login_transperent_image.png"))));
		// The border is added after the login components, so it comes later in the frame's child
		// order than the fields and button.
		int xlbllogin_border =(int)((screenWidth-400)/2);
		int ylbllogin_border =(int)((screenHeight-170)/2);
		lbllogin_border.setBounds(xlbllogin_border, ylbllogin_border,400,250);
		lbllogin_border.setLayout(new BorderLayout());
		add(lbllogin_border);

		// Clock Panel
		pnl_clock = new JPanel(new BorderLayout());
		add(pnl_clock);
		pnl_clock.setBackground(Color.WHITE);
		// At 1920 wide the clock panel sits at (1720, 20). The y term always reduces to 20 pixels
		// from the top.
		int xpnl_clock =(int)(screenWidth-200);
		int ypnl_clock =(int)(screenHeight-(screenHeight-20));
		pnl_clock.setBounds(xpnl_clock, ypnl_clock,180,50);
		pnl_clock.setVisible(true);

		// ClockPanel.paintComponent reads clock_Font, so the font has to be assigned before the
		// panel first paints.
		clock_Font = new Font("AgencyFB", Font.PLAIN, 40);
		ClockPanel timeDisplay = new ClockPanel();
		pnl_clock.add(timeDisplay,0);
		// start is the only place the clock thread is launched. A Thread can be started only once,
		// so getFrame must run once per instance.
		start();
		
		// Clock Frame 

		JLabel lblclock = new JLabel(new ImageIcon(toolkit.getImage(getClass().getResource("/images/Clock_transperent_image.png"))));
		lblclock.setBounds(xpnl_clock-10, ypnl_clock,180,50);
		lblclock.setLayout(new BorderLayout());
		add(lblclock);
		lblclock.setVisible(true);
		
		//Making Background For Login Screen
		JLabel lblscreen = null;	
		// The four ranges together cover every width, so lblscreen is always assigned. For
		// example, a 1366-wide screen gets the 1600_1400 image.
		if (screenWidth >= 1600){
			 lblscreen = new JLabel(new ImageIcon(toolkit.getImage(getClass().getResource("/images/oraclecms_1920_1440.png"))));
			}
			else if (screenWidth < 1600 && screenWidth >= 1300){
			lblscreen = new JLabel(new ImageIcon(toolkit.getImage(getClass().getResource("/images/oraclecms_1600_1400.png"))));
			}else if (screenWidth < 1300 && screenWidth >= 1200){
			lblscreen = new JLabel(new ImageIcon(toolkit.getImage(getClass().getResource("/images/oraclecms_1280_1024.png"))));
			}else if (screenWidth < 1200){
			lblscreen = new JLabel(new ImageIcon(toolkit.getImage(getClass().getResource("/images/oraclecms_1024_768.png"))));
			}

		lblscreen.setBounds(0,0,(int)screenWidth,(int)screenHeight);
		lblscreen.setLayout(new BorderLayout());
		this.add(lblscreen);
		lblscreen.setVisible(true);
		// The same listener on the frame, both fields and the button lets Alt+F4 and D be caught
		// whichever component has focus.
		addKeyListener(this);
		txt_Username.addKeyListener(this);	
		txt_Password.addKeyListener(this);
		btn_SUBMIT.addKeyListener(this);
		btn_SUBMIT.addActionListener(this);
		setResizable(false);
		setLocationByPlatform(true);
		// A window manager that takes Alt+F4 itself sends no key event, so closing does nothing from the start.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// The title comes from GetData, although the frame is undecorated.
		setTitle(getData.getFormTitle());
		setUndecorated(true);
		this.getRootPane().setWindowDecorationStyle(JRootPane.NONE);
		setExtendedState(getExtendedState() | MAXIMIZED_BOTH);


		// The exit button and the tray Exit item both open an ExitApplication window and keep its
		// reference in objExitApplication.
		btnExit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				objExitApplication = new ExitApplication();
				objExitApplication.setVisible(true);
				// Only the on-screen exit button removes the tray icon. The tray menu Exit does
				// not. Without tray support there is none.
				if (systemTray != null) systemTray.remove(trayIcon);
			}
		});
		btnClose.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				// Close only hides the frame. The clock thread and the tray icon stay, so the tray
				// menu can show the frame again.
				setVisible(false);
			}
		});
	}
	//-------------------------------------
	/*Clicking on clock in button*/
	//---------------------------------------
	static int count =0;
	/**
	 * A DialogBox with the invalid message is created up front, so the empty-field branch and the
	 * failed-validation branch can both show it.
	 */
	public void actionPerformed(ActionEvent e)
	{		
		// The current button label decides the path: the clock-in label leads to clock-in, and any
		// other label is treated as clock-out.
		String str = btn_SUBMIT.getLabel();
		dialogBox = new DialogBox(getData.getStrInvalid());

		// If either field is empty, validation is skipped: both fields are cleared, the frame is
		// shown and the invalid dialog opens.
		if(txt_Username.getText().equals("")||txt_Password.getText().equals("")) {
			txt_Username.setText("");
			txt_Password.setText("");
			setVisible(true);
			dialogBox.setVisible(true);

		}
		else
		{


			// Username, password and mode go to validateLogin, which also leaves its result text
			// in bLogic.strResponse for the checks below.
			if(bLogic.validateLogin(txt_Username.getText(), txt_Password.getText(), str))
			{
				if(str.equalsIgnoreCase(getData.getClockInLabel())){
					// Credentials are saved before the duplicate check, so even an
					// already-clocked-in attempt overwrites in_user and in_password.
					in_user = txt_Username.getText();
					in_password = txt_Password.getText();

					// strResponse is read only after validateLogin has run for this attempt.
					// "ALREADY EXISTS" means no new clock-in is recorded.
					if(bLogic.strResponse.equals("ALREADY EXISTS")){
						// f is the static frame set in main, used here as the dialog's owner.
						dialogBox = new DialogBox("You are already clocked in", f);
						dialogBox.setVisible(true);
						txt_Username.setText("");
						txt_Password.setText("");
					}else{

						// An empty strClock_IN_OUT_Text means no reason is required: the frame
						// hides and SetClock is called with REASON=N. Any text opens DialogReason
						// in IN mode instead.
						if( GetData.strClock_IN_OUT_Text.length()<1 ){
							setVisible(false);
							RestClient.connect("/WebServices/rest/payroll/SetClock?EMPID="+GetData.nEmployeeId+"&REASON=N&MODE=IN");

							// The success message appears only if strResponse does not read
							// ALREADY EXISTS after the call.
							if( !bLogic.strResponse.equals("ALREADY EXISTS")){
								dialogBox = new DialogBox(getData.getStrLogIn());
								dialogBox.setVisible(true);
							}
						}else{
							// The reason area is cleared before the dialog is shown, so no text
							// carries over from an earlier use.
							dialogReason = new DialogReason(this, "IN");
							dialogReason.txt_ReasonArea.setText("");
							dialogReason.setVisible(true);
						}
						txt_Username.setText("");
						txt_Password.setText("");
					}

				}else{ 
					// Clock-out follows the clock-in flow, with MODE=OUT and its own messages.
					if(bLogic.strResponse.equals("ALREADY EXISTS")){
						dialogBox = new DialogBox("You are already clocked out.", f);
						dialogBox.setVisible(true);
						txt_Username.setText("");
						txt_Password.setText("");
					}else{
						if( GetData.strClock_IN_OUT_Text.length()<1 ){
							setVisible(false);
							RestClient.connect("/WebServices/rest/payroll/SetClock?EMPID="+GetData.nEmployeeId+"&REASON=N&MODE=OUT");

							if( !bLogic.strResponse.equals("ALREADY EXISTS")){
								dialogBox = new DialogBox(getData.getStrLogOut());
								dialogBox.setVisible(true);
							}
						}else{
							dialogReason = new DialogReason(this, "OUT");
							dialogReason.txt_ReasonArea.setText("");
							dialogReason.setVisible(true);
						}
						txt_Username.setText("");
						txt_Password.setText("");
						// After a clock-out the button returns to the clock-in label, so clock-in
						// is the default mode until the tray menu changes it.
						btn_SUBMIT.setText(getData.getClockInLabel());
					}
					
				}
			}
			else
			{

				// The dialog shown here is the invalid-login one created at the top of the method.
				dialogBox.setVisible(true);
				txt_Username.setText("");
				txt_Password.setText("");
				setVisible(true);
			}



		}




	}
	//----------------------------------------
	// Creating Sytem Tray
	//----------------------------------------
	void systemTray(){

		// Tray setup is queued on the event dispatch thread, so it runs after the constructor
		// returns.
		SwingUtilities.invokeLater(new Runnable() 
		{
			public void run()
			{
				createAndShowGUI();
			}
		});

	}

	//Create frame for System Tray.
	private void createAndShowGUI()
	{
		// Without tray support the method returns before systemTray is assigned, which is why the
		// exit button checks it for null.
		if (!SystemTray.isSupported())
		{
			System.out.println("SystemTray is not supported");
			return;
		}
		popup = new PopupMenu();
		// Setting Image
		trayIcon = new TrayIcon(createImage("/images/logoTray.png", "tray icon"),"");

		systemTray = SystemTray.getSystemTray();

		// Create a pop-up menu components
		MenuItem clockIn =new MenuItem("Clock In");
		MenuItem clockOut =new MenuItem("Clock Out");
		MenuItem aboutItem = new MenuItem("About");
		MenuItem exitItem = new MenuItem("Exit");

		//Add components to pop-up menu
		popup.add(clockIn);
		popup.add(clockOut);
		popup.add(aboutItem);
		popup.add(exitItem);


		trayIcon.setPopupMenu(popup);

		try
		{
			// If adding the icon fails, the method returns before any menu listeners are attached,
			// so the menu items do nothing.
			systemTray.add(trayIcon);
		}
		catch (AWTException ex)
		{
			System.out.println("TrayIcon could not be added.");
			return;
		}

		//Triggered by clicking on "Clock In" menu.
		clockIn.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent arg0){
				// Clock In maximizes the frame and sets the clock-in mode but keeps any text
				// already in the fields.
				setExtendedState(JFrame.MAXIMIZED_BOTH);
				btn_SUBMIT.setText(getData.getClockInLabel());
				setVisible(true);
			}   
		});

		//Triggered by clicking on "Clock Out" menu.
		clockOut.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0){
				// Clock Out sets the clock-out mode and clears both fields before showing the
				// frame.
				btn_SUBMIT.setText(getData.getClockOutLabel());
				txt_Username.setText("");
				txt_Password.setText("");
				setVisible(true);
			}
		});

		//Triggered by clicking Exit menu
		exitItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				objExitApplication = new ExitApplication();
				objExitApplication.setVisible(true);
			}
		});

		// Creating Button for about menu in System Tray
		aboutItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				aB = new AboutFrame();
				aB.setVisible(true);		
			}
		});
	}

	// Creating Asked Image
	protected static Image createImage(String path, String description)
	{
		// The leading slash resolves the path from the classpath root. A missing resource prints
		// the path to stderr and yields null rather than an exception.
		URL imageURL = LoginWithImage.class.getResource(path);

		if (imageURL == null)
		{
			System.err.println("Resource not found: "+ path);
			return null;
		}
		else
		{
			return (new ImageIcon(imageURL, description)).getImage();
		}
	}
	//--------------------------------------
	// Class extending for clock panel
	//--------------------------------------
	class ClockPanel extends JPanel{
		/**
		 * The frame's repaint, called each second by run, redraws this panel with the current time
		 * in white at baseline y 40.
		 */
		public void paintComponent(Graphics painter){
			Image pic = Toolkit.getDefaultToolkit().getImage( "" );
			if( pic != null ){
				painter.drawImage( pic, 0, 0, this );
			}
			painter.setFont(clock_Font);
			painter.setColor(Color.WHITE);
			painter.drawString(timeNow(),1,40);
		}
	}
	//-----------------------------------------
	// String return time is in required format
	//-----------------------------------------
	public String timeNow(){
		Calendar now = Calendar.getInstance();
		int hrs = now.get(Calendar.HOUR_OF_DAY);
		int min = now.get(Calendar.MINUTE);
		int sec = now.get(Calendar.SECOND);
		// Uses 24-hour time with each part padded by zero, so 9:05:03 in the morning gives
		// 09:05:03.
		return zero(hrs)+":"+zero(min)+":"+zero(sec);
	}
	//-----------------------------------
	//zero method for time 
	//-----------------------------------
	public String zero(int num){
		// Numbers below 10 get a leading zero (7 gives 07); others are unchanged (12 gives 12).
		return num<10? "0"+num : num+"";
	}
	//------------------------------------
	// Start method to display clock
	//-------------------------------------
	public void start(){
		// The thread is built only when runner is null, so a second call reuses the same thread
		// object.
		if(runner == null ){
			runner = new Thread(this);
		}
		runner.start();
	}
	//------------------------------------
	// run method to refresh the clock
	//-------------------------------------
	public void run(){
		// The loop ends only when runner refers to some other thread. An InterruptedException is
		// printed, and the loop goes on.
		while(runner == Thread.currentThread()){
			repaint();
			try{
				Thread.sleep(1000);
			}
			catch(InterruptedException e){
				System.out.println("Thread failed");
			}
		}
	}

	
	public static void main(String[] args)
	{

		// f is assigned before the frame is shown, so the owner passed to the already-clocked
		// dialogs refers to this frame.
		f = new LoginWithImage();
		f.setVisible(true);
	}


	public void keyTyped(KeyEvent e) {

	}


	public void keyPressed(KeyEvent e) {
		if(e.isAltDown()) //holding the ALT key down
		{
			e.getKeyCode();
		}


	}

	// Alt+F4 keeps the frame open; D restores the normal state
	public void keyReleased(KeyEvent e) {

		e.getKeyCode();

		// Catching Alt+F4 on release re-applies DO_NOTHING_ON_CLOSE and shows the frame again.
		if(e.isAltDown() && e.getKeyCode()==KeyEvent.VK_F4)
		{
			this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			setVisible(true);
		}

		if(e.getKeyCode()== KeyEvent.VK_D)
		{

			// Releasing D brings the frame back from the iconified state to normal.
			this.setState(JFrame.NORMAL);

		}



		if(e.getKeyCode()==KeyEvent.VK_WINDOWS)
		{
			if(e.getKeyCode()==KeyEvent.VK_D)
			{

				this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				setVisible(true);

			}

		}

	}	

}

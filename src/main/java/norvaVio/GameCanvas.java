/*
 * Runs a one-screen catch game: the bird sprite moves left or right under keys or touch, picks up
 * apples that fall from random spots near the top, and drops them toward a basket, where each
 * apple landed lights the next of nine stars and a miss unlights one. The constructor picks font
 * and banner offsets from the screen size, then resetObjects builds the basket, bird, apple and
 * star objects, loads and scales images, makes sprites from them, sets the start state and starts
 * a timer running a GameAnimation. paint draws either the game or the full-screen ad, chosen by
 * CurrentScreen. While play is active, gameDrawSection also advances the game once per frame
 * through checkBounds, checkCollision, AIOfGame, appleCatch, gameWin and gameTimer. Key and
 * pointer handlers only set flags such as moveLeftB, moveDownB, gamePauseB and selectedMenu, which
 * that per-frame logic then reads.
 */
package norvaVio;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import norvaVio.resource.Apple;
import norvaVio.resource.Basket;
import norvaVio.resource.Bird;
import norvaVio.resource.Stars;
import norvaVio.resource.TreeBackground;

public class GameCanvas extends Canvas
{      int lastX = 0;
		int lastY = 0;
		public int man_x,man_y,water_x,water_y;
		Timer timer1;	
		/**
		 * selectedMenu runs from 0 (top banner) through 1 (the game) to MaxMenuItem+1 (bottom
		 * banner), so with this value of 1 the bottom banner is index 2.
		 */
		int MaxMenuItem = 1;
		public int p;
		public int framenum = 0;
		public int s = 0;
		public int st = 0;

		public int ScreenH = Constants.CANVAS_HEIGHT;
		public int ScreenW = Constants.CANVAS_WIDTH;
		public static int AdsHeightDisplacement = 0;
		public static int k = 0;
		public static Image imgbg;
		public static Image imgpowerballon;
		public static Image imgballoon;
		public static Image imgman;
		public static Image imgcoin;
		public static Image imgwater;
		public static Image imggate;

		public Sprite balloonsprite;
		public Sprite mansprite;
		
		public Sprite imgcoinsprite;

		public Image imgmanlevel2;
		public Image imgmanLevel3;
		
		public Image imggift;

		public Image exitBackground;

		public Sprite manlevel2;
		public Sprite manlevel3;
		
		int selectedMenu = 1;
		int tempScreenW = 0;
		int tempScreenH = 0;
		int count5 = 0;
		
		int maxbg=2;
		int maxcoin =3;
		int maxballoon=4;
		
		
		int selectedMenuMinValue;
		int selectedMenuMaxValue;
		public boolean boolbackslow = true;
		public boolean boolbackfast = false;
		public boolean bool1 = false;
		public boolean boolmanleftmove = true;
		public boolean boolcollide = false;
		public boolean collision = true;
		public static boolean[] isAdsOn = {true, true};
		boolean screen_size = true;
		int random_x = 0;
		int y;
		int tempX = 0;
		int tempY= 0;
		int x = 0;
		int n=0;
		int MaxCol_man1 = 2;
		int Tempx;
		int Tempy;
		int MaxRow_man1 = 1;
		public int f;
		public int d;
		public int c;
		
		public int power = 0;
		
		public int counter;
		public int count3;
		
	
		public boolean booldrawballon = true;
		public boolean boolforCounter = true;
		public boolean boolmanmovement = false;
		public boolean boolballoonrandom = false;
		public boolean boolforframe = false;
		public boolean boolleftmove=false;
		public boolean boolrightmove=false;
		public boolean booldownmove=false;
		public boolean boolupmove=false;
		public boolean boolmandied=false;
		public boolean boolmanmovedown=true;
		public boolean bool=false;
		public boolean boolmanmoveup=true;
		
		
		public static boolean boolmanmoveright=true;
		
		public static boolean boolexit=false;
		
		public static boolean boolPause = false;
		public static boolean boolReady = true;
		public static boolean boolgamebegin = true;
		
		
		
		public Font ResultFont=Font.getFont(Font.FACE_MONOSPACE , Font.STYLE_BOLD,Font.SIZE_SMALL);
		public Font gameFont = Font.getFont(Font.FACE_MONOSPACE , Font.STYLE_BOLD,Font.SIZE_MEDIUM);
		public Image imgovr; 
		private boolean boolwater=false;
		
			
		public boolean boolwin = false;
		Image[] imageEx = new Image[2];
		
		
		public boolean boolman1 = true;
		public boolean boolman2 = false;
		public boolean level = false;
		public int t=0;
		public int count6=0;
		private boolean boolrandom=false;
		
			
		public boolean level1 = true;
		public boolean level2 = false;
		public boolean level3 = false; 
		
		public boolean boollevelimg3 = true;
		public boolean boollevelimg2 = true;
		
		
		public boolean boolcollide1 = false;
		
		private int count_1 =0;
		private int count_2 =0;
		private int count =0;
		
		private Image imglevel2;
		private Image imglevel3;
		public boolean boolframe=false;
		public boolean boolmanup=false;
		
		
		/**
		 * Values for CurrentScreen: paint draws the game for GScreen and the full-screen ad for
		 * FSAScreen, and input goes to the ad object whenever CurrentScreen is not GScreen.
		 */
		public static int GScreen = 1;
		public static int RScreen = 2;

		public static int FSAScreen = 3;
		public static int CurrentScreen = GameCanvas.GScreen;
		
		private Image imglevelup;
		private int count7=0;
		private boolean boollevelup=false;
		private int count8=0;
		private boolean movement;

    NorvaVio AppMidlet;
    
    
    TreeBackground gameBackground;
    Bird bird;
    Basket basket;
    
    int maxApple = 2;
	int maxStar = 9;
	
	int appleNo = 0;
	int starNo = 0;
	
	Stars[] Star = new Stars[maxStar];
	
	Apple apple;
	
	FullScreenAd fsa;
	
	
    public int scoreS,scoreM;
    public int x2,y2;
    public int tomLife,jerryLife;
    /**
     * spawnTick counts AIOfGame calls, and an apple is respawned on every 40th one, starting with
     * the very first call.
     */
    int mTimer,mBalloonRandomNo,mBulletTimer,mNoOfBullet,timer;int spawnTick;

	
	boolean moveLeftB = false;
	boolean moveRightB = false;
	boolean moveUpB = false;
	boolean moveDownB = false;
    public int mBoundLeftX;
    public int mBoundRightX;
    public int mBoundUpY;
    public int mBoundDownY;
    
    public int frizLeftBound;
    public int frizRightBound;
    
    String str_score="";
    public static double score = 0;
    public static double MAXscore = 0;
        
	
    Sprite balloonLeftSprite;
    int balloonLeft;
    boolean nextLevelB;

    int stageNo;
    
    
    int mTimerRange;
    boolean gamePauseB;
	boolean gameReadyB;
	boolean appleCatchB;
	boolean appleFallB;
	
	public Image imgReady;
	public Image imgLeft;
	public Image imgRight;
	public Image imgPause;
	
	Sprite tomScoreSprite;
	Sprite jerryScoreSprite;
	Sprite totalScoreSprite;
	
	Sprite catchMeSprite;
	
	Image tempImg;
	Image tomScoreImage;
	Image jerryScoreImage;
	Image catchMeImage;
	Image jerryWinImage;
	Image tomWinImage;
	Image blastImage;
	
	boolean gameReady;
	
	public Graphics g;
	
	int IncreasLifeRect;		
    int decreasLifeRect;
	int S,B;
	int P;
	public int  x1, y1;	
	private int birdFrameNo;
    boolean gameBool,tomBool,jerryBool,gameWinB;
    public int starposition, MaxPosition;
    
    
    
    /**
     * gametimer is the countdown shown at the top right: it starts at 100, and when it reaches 0
     * AIOfGame ends the game.
     */
    int point,gametimer;
    /**
     * basketFrameNo is the basket frame to show on the next landed apple, one ahead of the frame
     * shown. basketSetFrame holds the frame last set.
     */
    private int basketFrameNo;
    private int starFrameNo;
    private int litStars;
    private int basketSetFrame;
    private Image iconImage;
    private Sprite iconSprite;
    private boolean gameoverB;
    private Image gameOverImage;
    private int gameTimerTick;
       
	 GameCanvas(NorvaVio appMidlet)	
    { 
		this.setFullScreenMode(true);
    	this.AppMidlet = appMidlet;
    	// Heights up to 320 shift both ad banners 15 pixels toward the screen edges (see drawAdd
    	// and calculateSelectionitem), which leaves more room for play.
    	if(ScreenH > 320)
    	{
    		AdsHeightDisplacement =0;
    	}
    	else
    	{
    		AdsHeightDisplacement =15;
    	}
    	
    	if(ScreenH <= 240)
    		gameFont = Font.getFont(Font.FACE_SYSTEM , Font.STYLE_BOLD,Font.SIZE_SMALL);
    	else
    		gameFont = Font.getFont(Font.FACE_SYSTEM , Font.STYLE_BOLD,Font.SIZE_LARGE);
    	
    	
    	// tempScreenW and tempScreenH take the shorter and the longer side, whichever way the
    	// screen is turned.
    	if(ScreenW < ScreenH)
		{
			tempScreenW = ScreenW;
			tempScreenH = ScreenH;
		}
		else
		{
			tempScreenW = ScreenH;
			tempScreenH = ScreenW;
		}    	
		
    	fsa = new FullScreenAd(AppMidlet);

    	resetObjects();
  }

    /**
     * The order matters: sprites are built from the images loadImage scales, and setInitials sets
     * frames and positions on those sprites, so neither step can come earlier.
     */
    void resetObjects()
  	{        
    	gameBackground 			= new TreeBackground(this);
    	
    	basket 					= new Basket(this);
    	bird 					= new Bird(this);
    	
    	apple					= new Apple(this);
    
    	starNo = 0;
		while (starNo < maxStar)
		{
			Star[starNo] = new Stars(this);
			starNo++;
		}
		
		selectedMenuMinMaxValue();
		
        loadImage();
        createSprite();
        setInitials();
        startTimer();
  	}    
	  
   /**
    * With isAdsOn[0] set, index 0 (the top ad) becomes selectable. With isAdsOn[1] set,
    * MaxMenuItem+1 (the bottom ad) becomes selectable. Index 1 stands for the game itself.
    */
   void selectedMenuMinMaxValue()
   {
	   if(isAdsOn[0] == true)
			selectedMenuMinValue = 0;
		else
			selectedMenuMinValue = 1;
		
		
		if(isAdsOn[1] == true)
			selectedMenuMaxValue = MaxMenuItem+1;
		else
			selectedMenuMaxValue = MaxMenuItem;
   }
   
    public void setInitials()
  {
  		gameBackground.loadImage();
  		
  		appleCatchB			= false;
  	    appleFallB			= false;
  	    gameReadyB			= true;
  	    gamePauseB			= false;
  	    gameoverB			= false;
  	  
  	    gameWinB			= false;
  	    nextLevelB			= false;
  	     
  	    boolgamebegin = true;
		selectedMenu = 1;
		// The bounds leave out the two ad banners, using the height of the bottom banner image for
		// both: mBoundUpY and mBoundDownY limit where the falling apple starts and where a tap can
		// drop the carried apple.
		System.out.println("ScreenHHHHHHHHHHHHHHHHHHHH"+ScreenH);
		
  	    mBoundLeftX    	= 0;
  	   	mBoundRightX   	= getWidth();

  	    mBoundUpY      	= MenuCanvas.addImg.getHeight();
  	    mBoundDownY    	= getHeight() - MenuCanvas.addImg.getHeight();
  	    
  	    
  	    
  		mTimer = 0;
  	
  		stageNo =1;
		S=150;
		P=40;
    	gametimer=100;
  		
  		// Stars form a column at x = 0 spaced ScreenH/16 apart from the third slot down; for
  		// ScreenH 320 the step is 20, so the nine stars sit at y = 60, 80, … 220.
  		starposition = 	ScreenH /16;
		
  		mTimerRange	= 4;

  		count			=0;
	    count_1 		=0;
	    count_2 		=0;
	    
	    
  		MaxPosition = 3;
	   
  		basketFrameNo = 1;
  		basketSetFrame = 0;
		basket.getSprite().setFrame(basketSetFrame);
  		basket.setPosition();

  		birdFrameNo = 0;
		bird.getSprite().setFrame(birdFrameNo);
  		bird.setPosition();
 		
 		tomScoreSprite.setPosition(ScreenW-tomScoreImage.getWidth(),ScreenH/4-tomScoreImage.getHeight());
 		
  		apple.fallingAppleSprite.setVisible(false);
		apple.carriedAppleSprite.setVisible(false);
		starNo = 0;
  		while (starNo < maxStar)
		{
  			starFrameNo = 1;
			Star[starNo].getSprite().setFrame(starFrameNo);
  			Star[starNo].setPosition(mBoundLeftX,
  								(starNo+3)*starposition);
  			
	      starNo++;
	   	}
		// litStars counts caught apples and is the index of the next star to light. starNo is only a
		// loop variable.
		litStars = 0;
   }
   /**
    * Any size other than the fixed canvas constants, such as a rotated screen, sets screen_size
    * false, and paint and the key and pointer handlers then stop the game.
    */
   protected void sizeChanged(int w, int h)
 	{
  	  if((w==Constants.CANVAS_WIDTH) && (h==Constants.CANVAS_HEIGHT))
  	  {
  		  screen_size = true;
  	  }
  	  else
  	  {
  		  screen_size = false;
  	  }
  	}
    
     private void showOrientationChange(Graphics g)
  	{
    	int W = getWidth();
  		int H = getHeight();

  		g.setColor(25,25,25);
  		g.fillRect(0, 0, W, H);

  		g.setColor(255,255,255);
  		g.drawString("screen orientation change",W/2, 55, Graphics.HCENTER|Graphics.TOP);
  		g.drawString("is not supported", W/2, 75, Graphics.HCENTER|Graphics.TOP);
  		g.drawString("Please switch back to", W/2, 95, Graphics.HCENTER|Graphics.TOP);
  		g.drawString("previous screen orientation",W/2, 115, Graphics.HCENTER|Graphics.TOP);
  	}
     
   protected void paint(Graphics g) 
   {
	   // With the size changed, boolgamebegin is cleared so play stays stopped even after the
	   // normal size comes back.
	   if(screen_size == false)
	   {
		   boolgamebegin = false;
		   showOrientationChange(g);
		   return;
	   }
		g.setColor(25,25,25);
		g.fillRect(0, 0, ScreenW, ScreenH);	
		g.setClip(0,0,ScreenW,ScreenH);
		g.setColor(255,255,255);
		if(CurrentScreen==GScreen)
		{
			gameDrawSection(g);
		}
		else if(CurrentScreen==FSAScreen)
		{
			fsa.DrawFullScreenAd(g);
		}
	}
   
   
   public void gameDrawSection(Graphics g)
   { 
	   // Draw order sets the layers: the falling apple goes under the basket, and the carried
	   // apple goes over the bird.
	   iconSprite.paint(g);
	   
	   gameBackground.draw(g);
	   
	   tomScoreSprite.paint(g);
	   
	   apple.fallingAppleSprite.paint(g);
	   basket.draw(g);
	   
	   bird.draw(g);
	   apple.carriedAppleSprite.paint(g);
	   g.setColor(255, 255, 0);
	   g.setFont(gameFont);
	   g.drawString(gametimer+" ",ScreenW-30,ScreenH/4,Graphics.TOP|Graphics.LEFT);
		
		starNo = 0;
		while (starNo < maxStar)
		{
			Star[starNo].draw(g);
			starNo++;
		}
		
			 if(gamePauseB)
			{
				drawPause(g);
			}
			
			// The ready image stays up for 42 frames: mTimer counts 0 to 41, the check sees 41 >
			// 40, resets it to 0, and the increment below leaves it at 1.
			if(gameReadyB)
			{
				drawReady(g);
				if(mTimer > 40)
				{
					gameReadyB = false;
					mTimer = 0;
				}
				mTimer++;
			}
			
						
			// Every state flag must be clear for the game to advance, so a pause, the ready
			// screen, a win or a game over freezes the sprites while they are still drawn.
			if(boolgamebegin==true && 
			   !nextLevelB && !gameoverB && !gamePauseB && !gameReadyB && !jerryBool && !gameWinB)
			{
			checkBounds();
			checkCollision();
			AIOfGame();
			appleCatch();
			gameWin();
			gameTimer();
			}
			
	   if(gameoverB)
	   {
		   // The game-over image shows until mTimer reaches a multiple of 60. From then on the
		   // exit screen is drawn and mTimer is reset to 0 before every increment, so every later
		   // frame draws it again.
		   if(mTimer%60 == 0)
		   {
			   exit(g);	
			   mTimer = 0;
		   }
		   else
		   {
			   g.drawImage(gameOverImage, getWidth()/2-gameOverImage.getWidth()/2, getHeight()/2-gameOverImage.getHeight()/2, 0);
			   mTimer++;
		   }
	   }
	   if(gameWinB)
	   {	
	   		 // The win image covers the whole screen, and the ad banners and back icon are drawn
	   		 // on top of it afterwards.
	   		 g.drawImage(tomWinImage, 0, 0,Graphics.TOP|Graphics.LEFT);
		   mTimer++;
	   }	  
	   drawAdd(g);
	   
	   drawBack(g);
   
	   
   }
   public void drawReady(Graphics g)
   {
	   g.drawImage(imgReady, ScreenW/2, ScreenH/2, Graphics.HCENTER|Graphics.VCENTER);
   }
   public void drawPause(Graphics g)
   {
	   g.drawImage(imgPause, ScreenW/2-imgPause.getWidth()/2, ScreenH/2-imgPause.getHeight()/2, 0);
   }
   public void drawLeftButton(Graphics g)
   {
	   
   }
   public void drawRightButton(Graphics g)
   {
	   
   }
   public void drawTotalScore(Graphics g)
   {
	   
   }
   
   /**
    * Moves the one falling apple. A spawn point is drawn every call, but it is used only on every
    * 40th: x lies in [0, ScreenW − appleWidth) and y in [mBoundUpY, mBoundUpY + ScreenH/3 −
    * bannerHeight). A respawn moves the apple even if it is still falling.
    */
   public void AIOfGame()
   {
	   Random R = new Random();
	   
	   x2 = R.nextInt(ScreenW-apple.fallingAppleSprite.getWidth());
	   y2 = R.nextInt(ScreenH /3-MenuCanvas.addImg.getHeight())+mBoundUpY;
	   
	   if(spawnTick % 40 == 0)
	   {
		   apple.fallingAppleSprite.setVisible(true);
		   apple.fallingAppleSprite.setPosition(x2, y2);
	   }
	   spawnTick++;
	   
	   if(apple.fallingAppleSprite.isVisible() )
	   {
		   
		   // The apple drops ScreenH/30 per frame, so for ScreenH 320 it falls 10 pixels a frame
		   // and crosses the screen in about 30 frames before it is hidden.
		   apple.fallingAppleSprite.move(0,ScreenH /30);
		   if(apple.fallingAppleSprite.getY()>ScreenH)
		   {
			   apple.fallingAppleSprite.setVisible(false);
		   }
		   
	   }
		   
	   // gameTimer runs after this method, so a countdown that reaches 0 is shown for one frame
	   // and the game ends on the next. Setting 100 back only resets the number on screen.
	   if(gametimer==0)
	   {
		   gameoverB=true;
		   gametimer=100;
	   }
	   
	   
	   // mTimer wraps at 10000, and it is also the counter the ready and game-over screens use.
	   if(mTimer >= 10000)
   		mTimer = 0;
	   else 
	   		mTimer++;	
   }
   
   /**
    * The catch is a pixel-level test against iconSprite, which the movement code keeps at the
    * bird's leading edge, so only the side the bird faces picks up apples.
    */
   public void appleCatch()
   {
	   if( !appleCatchB && iconSprite.collidesWith( apple.fallingAppleSprite, true))
	   {
		   apple.fallingAppleSprite.setVisible(false);
		   
		   // Frames 0–1 are the empty bird facing right and 6–7 facing left. Catching switches to
		   // the carrying frames, 2 for right and 4 for left.
		   if(bird.getSprite().getFrame()<=1){
			   
			   birdFrameNo=2;
			   bird.getSprite().setFrame(birdFrameNo);
		   }
			if(bird.getSprite().getFrame()>=6){
				birdFrameNo=4;
				bird.getSprite().setFrame(birdFrameNo);
			}

		   appleCatchB = true;
	   }
	   
	   if(appleCatchB)
	   {
		   // While carried, the apple only follows the bird and stays hidden. The drop handlers
		   // place it and moveDownB makes it visible.
		   apple.carriedAppleSprite.setPosition(bird.getSprite().getX(), bird.getSprite().getY() );
		   apple.carriedAppleSprite.setVisible(false);
	   }
   }
   public void checkCollision()
   {
	   	
	   // The basket is tested by its collision rectangle: MicroEmulator's pixel-level test reads
	   // the frames of a sprite strip from the wrong place and fails on every basket frame but 0.
	   if(appleFallB && apple.carriedAppleSprite.collidesWith(basket.getSprite(), false)
				   && apple.carriedAppleSprite.isVisible( ) == true)
   {
		   apple.carriedAppleSprite.setVisible(false);
		   moveDownB = false;
		   // Frame 0 is a lit star. For a first catch, Star[0] lights, the basket shows frame 1,
		   // litStars becomes 1 and basketFrameNo 2.
		   starFrameNo = 0;
			Star[litStars].getSprite().setFrame(starFrameNo);
		   basketSetFrame = basketFrameNo;
			basket.getSprite().setFrame(basketSetFrame);
			// litStars is checked only after Star[litStars] has already been indexed above, so the cap
			// at maxStar never stops that index from running past the array.
			if(litStars<maxStar){
				 litStars++;
				  basketFrameNo++;
			}
			   
		   appleFallB = false;
		   System.out.println("222222222222 "+litStars);
   }
	   // The carried apple fell past the bottom edge: checkBounds has already stopped it this
	   // frame, since it runs first.
	   if(appleFallB && apple.carriedAppleSprite.getY()>ScreenH )
	   {
		   
		   moveDownB = false;
		   // The guard keeps litStars and basketFrameNo from going below zero when nothing has been
		   // caught yet.
		   if(litStars>0 && basketSetFrame>0){
			   litStars--;
			   basketFrameNo--;
			   starFrameNo=1;
				Star[litStars].getSprite().setFrame(starFrameNo);
				basketSetFrame = basketFrameNo;
				// The shown basket frame ends one below basketSetFrame. After two catches
				// (litStars 2, basketFrameNo 3, shown frame 2), a miss leaves litStars 1, Star[1]
				// unlit, basketFrameNo 2 and the basket on frame 1.
				basket.getSprite().setFrame(basketSetFrame-1);
		   }
		   
		   appleFallB = false;
		   System.out.println("222222222222 "+litStars);

	   }
   }
	   public void gameWin()
	   {
		   // All nine stars lit sets gameWinB, which stops the per-frame logic and brings up the
		   // win image.
		   if(litStars==maxStar){
			   gameWinB=true;
		   }
		   
	   }
	   public void changeLevel()
	   {
		   
		   
	   }
   
   public void gameTimer()
   {
	   // The countdown drops on every 15th call, starting with the first, so 100 falls to 99 at
	   // once. Because the tick wraps after 1000, which is not a multiple of 15, the step from 990
	   // across the wrap to 0 takes 11 calls.
	   if(gameTimerTick %15==0 && gametimer>0)
	   {
		   gametimer--;
	   }
	   if(gameTimerTick >= 1000)
		   gameTimerTick = 0;
	   else 
		   gameTimerTick++;
  
   }
   /**
    * Left wins over right when both flags are set. The bird steps ScreenW/30 per frame until its
    * edge passes the bound, and the walk frames alternate in pairs.
    */
   public void checkBounds()
   {
	   if(moveLeftB)
	   {
		   iconSprite.setPosition(bird.getSprite().getX(), bird.getSprite().getY());
		   if(bird.getSprite().getX()>mBoundLeftX){
			   
			   bird.getSprite().move(-ScreenW/30,0);
			   if(!appleCatchB ){
				   // Left walking alternates frames 6 and 7 when empty and 4 and 5 when carrying.
				   // Once the upper frame is reached, birdFrameNo sends it back to the lower one.
				   if(bird.getSprite().getFrame()>=7)
				   {
					   bird.getSprite().setFrame(birdFrameNo);
				   }
				   else
				   {
					   bird.getSprite().nextFrame();
				   }
			   }
			   else if(appleCatchB)
			   {
				   if(bird.getSprite().getFrame()>=5)
				   {
					   bird.getSprite().setFrame(birdFrameNo);
				   }
				   else
				   {
					   bird.getSprite().nextFrame();
				   }
			   }
		   }
	
	   }
	   else if(moveRightB)
	   {
		   iconSprite.setPosition(bird.getSprite().getX()+bird.getSprite().getWidth()-iconSprite.getWidth(), bird.getSprite().getY());
		   if(bird.getSprite().getX()+bird.getSprite().getWidth()<mBoundRightX){
		   bird.getSprite().move(ScreenW/30,0);
		   if(!appleCatchB)
		   {
			   // Right walking alternates frames 0 and 1 when empty and 2 and 3 when carrying,
			   // reset through birdFrameNo the same way.
			   if(bird.getSprite().getFrame()>=1)
			   {
				   bird.getSprite().setFrame(birdFrameNo);
			   }
			   else
			   {
				   bird.getSprite().nextFrame();
			   }
		   }
		   else if(appleCatchB)
		   {
			   if(bird.getSprite().getFrame()>=3)
			   {
				   bird.getSprite().setFrame(birdFrameNo);
			   }
			   else
			   {
				   bird.getSprite().nextFrame();
			   }
		   }
	   }
	   }
	   // Dropping moves the carried apple down at the same speed as the falling apple. Stopping
	   // below the screen here leaves it to checkCollision to count the miss in the same frame.
	   if(moveDownB)
	   {
		   apple.carriedAppleSprite.setVisible(true);
		   apple.carriedAppleSprite.move(0,ScreenH/30);
		   if(apple.carriedAppleSprite.getY()>ScreenH)
		   {
			   
			   moveDownB = false;
		   }
	   }
	
   }
   
     
   /**
    * Images are scaled to fractions of the screen, truncated to int: for 240×320 the pause image
    * becomes 195×69, since 0.8166666×240 is just under 196. An IOException stops the remaining
    * loads in the try, but the ad and object images below still load.
    */
   public void loadImage()
   {
	   	try
	   	{ 
	   		tempImg			 	 = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), ScreenW, 50);
	   	
			
			tomWinImage			 = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/Twin.png"), ScreenW, ScreenH);
	   		imgPause			 = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/pause.png"), (int)(0.8166666*ScreenW), (int)(0.215625*ScreenH));
			imgReady			 = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/ready.png"), (int)(0.8166666*ScreenW), (int)(0.215625*ScreenH));
			iconImage			 = LoadingCanvas.scaleImage(Image.createImage("/res/icon/ico.png"), (int)(0.25833333333333336*ScreenW), (int)(0.09375*ScreenH));
			tomScoreImage		 = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/tom.png"), (int)(0.16826666666666668*ScreenW), (int)(0.05*ScreenH));
			gameOverImage		 = LoadingCanvas.scaleImage(Image.createImage("/res/items/score/gameover.png"), (int)(0.8541666*ScreenW), (int)(0.4375*ScreenH));
	   	}
	   	catch (IOException ex)	
	   	{
	   		System.out.println("Exception loadImage--MyGameCanvas "+ex);
	   	}
	   fsa.LoadImages(ScreenW, ScreenH);
	 
		gameBackground.loadImage();
		basket.loadImage();
		bird.loadImage();
		apple.loadImage();
		       
		starNo = 0;
		while (starNo < maxStar)
		{
			Star[starNo].loadImage(starNo);
			starNo++;
		}

		
  }
  
       
    /**
     * iconSprite and tomScoreSprite are single-frame sprites from the scaled images, so this must
     * run after loadImage.
     */
    public void createSprite()
    {
    	iconSprite = new Sprite(iconImage);
    	
    	basket.createSprite();
		bird.createSprite();
		apple.createSprite();
		tomScoreSprite =new Sprite(tomScoreImage);
		
		starNo = 0;
		while (starNo < maxStar)
		{
			Star[starNo].createSprite();
			starNo++;
		}
    }
    
 //----------------------------------------------------------Menu-------------------------------------------  
    
      
    public void keyPressedMenu(int key)
	{
		switch (key)
		{
		
			
		// Raw codes −1 and −2 pause the game and move the banner selection through HandleUp and
		// HandleDown.
		case -1:
			if(!gamePauseB)
			{
				gamePauseB = true;
			}
			HandleUp();
			break;
		
		case -2:
			if(!gamePauseB)
			{
				gamePauseB = true;
			}
			HandleDown();
			break;
			
		// Key 6 and key 4 set the facing frame, pick empty or carrying by appleCatchB, and start a
		// walk that checkBounds keeps going until keyReleasedMenu clears the flag.
		case KEY_NUM6://right
			if(!gamePauseB)
	        {
				iconSprite.setPosition(bird.getSprite().getX()+bird.getSprite().getWidth()-iconSprite.getWidth(), bird.getSprite().getY());
				
				if(!appleCatchB)
				{
					birdFrameNo=	0;
					bird.getSprite().setFrame( birdFrameNo);
					
				}
				else if(appleCatchB )
				{
					birdFrameNo=	2;
					bird.getSprite().setFrame( birdFrameNo);
					
				}
				moveRightB = true;
	        }
			break;
		case KEY_NUM4://Left
			if(!gamePauseB)
	        {
				iconSprite.setPosition(bird.getSprite().getX(), bird.getSprite().getY());
				if(!appleCatchB )
				{
					birdFrameNo=	6;
					bird.getSprite().setFrame( birdFrameNo);
					
				}
				
				else if(appleCatchB )
				{
					birdFrameNo=	4;
					bird.getSprite().setFrame( birdFrameNo);
					
				}
				
				moveLeftB = true;
	        }
			break;
		
		case KEY_NUM5://drop the carried apple
		if(!gamePauseB && appleCatchB)
        {
			
			// The drop point depends on facing: two-thirds across the bird when its frame is 2–3
			// (right), one-eighth across when 4–5 (left). Afterwards the bird gets the matching
			// empty frame.
			if(bird.getSprite().getFrame()<=3 && bird.getSprite().getFrame()>=2)
			{
				apple.carriedAppleSprite.setPosition(bird.getSprite().getX()+2*bird.getSprite().getWidth()/3, bird.getSprite().getY()+bird.getSprite().getHeight()/4);
				birdFrameNo=0;
			   bird.getSprite().setFrame(birdFrameNo);
			} 
			if(bird.getSprite().getFrame()<=5 && bird.getSprite().getFrame()>=4)
			{
			   apple.carriedAppleSprite.setPosition(bird.getSprite().getX()+bird.getSprite().getWidth()/8, bird.getSprite().getY()+bird.getSprite().getHeight()/4);
			birdFrameNo=6;
			bird.getSprite().setFrame(birdFrameNo);
			} 
			 // Dropping hands the apple from the carry state to the fall state: checkBounds moves
			 // it and checkCollision scores it.
			 moveDownB = true;
			appleFallB=true;
			appleCatchB = false;
        }
		break;
		
		case -7://right side soft key
		AppMidlet.StartMenuScreen();
		break;
		
		
		// Pound resumes and star pauses by setting both gamePauseB and boolgamebegin.
		case KEY_POUND:
		gamePauseB=false;
		boolgamebegin=true;
		break;
		
		case KEY_STAR:
		
		gamePauseB=true;
		boolgamebegin=false;
		break;
		
		case -5:
			HandleOkKey();
			break;
		
		
		
		default:
			break;
		}
			
		
		}
	
    
    protected void keyPressed(int keyCode)
    {
    	if(screen_size == false)
    	{
    		return;
    	}

    	// After any key the canvas is repainted at once, apart from the timer.
    	if(CurrentScreen==GScreen)
   		 keyPressedMenu(keyCode);
    		else
    			fsa.keyPressed(keyCode);
    		repaint();
    	
    }
    
    public void keyReleasedMenu(int key)
	{
		switch (key)
		{
		
		case -7://right side soft key
			{
				boolgamebegin = false;
						AppMidlet.StartMenuScreen();
				
					
			}
			break;
		case -5 : 
			
			break;
			
		case KEY_NUM6:
				moveRightB = false;
			break;
		case KEY_NUM4://Left
				moveLeftB = false;
			break;
		
	
		}
		}
	
    
    protected void keyReleased(int keyCode)
    {
    	if(screen_size == false)
    	{
    		return;
    	}
    	if(boolgamebegin==true)
    		keyReleasedMenu(keyCode);
    	
    }
    
    public void HandleUp( )
    {
    	  	        
        	// boolgamebegin is set before the wrap: it is true only when the decrement lands on
        	// MaxMenuItem. With both ads on, 1 goes to 0 (top banner, play stopped), then 0 goes
        	// to −1 and wraps to 2.
        	selectedMenu--;
        	if(selectedMenu != MaxMenuItem)
        		boolgamebegin=false;
        	if(selectedMenu == MaxMenuItem)
        		boolgamebegin=true;
        	
        	if(selectedMenu < selectedMenuMinValue)
        	{
        		selectedMenu =  selectedMenuMaxValue;
        		
        	}
		if(selectedMenu == 1 && !gamePauseB){
			gamePauseB=true;
		}
    }
    
    
     
    public void HandleDown( )
    {        
        	// Moving down from the bottom banner wraps to selectedMenuMinValue. Landing on the
        	// game index pauses it, unless the ready screen is still showing.
        	selectedMenu++;
        	if(selectedMenu != MaxMenuItem)
        		boolgamebegin=false;
        	if(selectedMenu == MaxMenuItem)
        		boolgamebegin=true;
        	
        	if(selectedMenu > selectedMenuMaxValue)
        	{
        		 selectedMenu = selectedMenuMinValue;
        	}
        	if(selectedMenu == 1 && !gamePauseB && !gameReadyB){
        		gamePauseB=true;
      		}
  
  		}
    
    /**
     * Index 0 opens the top ad link and MaxMenuItem+1 the bottom one. Any other index resumes play
     * with the game selected.
     */
    public void HandleOkKey( )
    {
    	if(selectedMenu == 0 )
    	{
    		openTopURL();
    	}
    	else if(selectedMenu == MaxMenuItem+1 )
		{
    		openBottomURL();
		}
    	else
    	{
    		if(gamePauseB){
    			gamePauseB=false;
    		}
    		selectedMenu = 1;
    		boolgamebegin=true;
    	}
    }
    
    
    
	
	
	
	public void drawBack(Graphics g)
	{
		// The back icon sits in the bottom-right corner. The pointer handlers treat the same
		// rectangle as the back button.
		g.drawImage(LoadingCanvas.back,ScreenW-LoadingCanvas.back.getWidth(),ScreenH-LoadingCanvas.back.getHeight()
					,Graphics.TOP|Graphics.LEFT);
	}
	
	public void drawGameover(Graphics g)
	{
		g.drawImage(imgovr,ScreenW/2,ScreenH/3,Graphics.HCENTER|Graphics.VCENTER);
	}
	/**
	 * Draws the end screen: black fill, a centred full-screen image and a replay prompt below it.
	 */
	public void exit(Graphics g)
	{
        g.setFont(ResultFont);
      
       g.setColor(0, 0, 0);
       g.fillRect(0, 0, getWidth(),getHeight());
       g.setColor(255, 255, 255);
       
      
		g.drawImage(MenuCanvas.iFScreen,ScreenW/2,ScreenH/2,Graphics.HCENTER|Graphics.VCENTER);
		g.drawString("Press Back to Play Again",ScreenW/2,ScreenH/2+ResultFont.getHeight(),Graphics.HCENTER|Graphics.TOP);
		
	}
	private void drawAdd(Graphics g) 
    {
    	try{
			// A 2-pixel yellow bar marks the selected banner. For ScreenH 320 (offset 15), the top
			// banner's bottom edge and its bar are at y = 35, and the bottom banner starts at y =
			// 285 with its bar at 283.
			if(selectedMenu == 0 )
			{
				g.setColor(246, 234, 46);
				g.fillRect(0, 50-AdsHeightDisplacement, ScreenW, 2);
			}
			if(selectedMenu == MaxMenuItem+1)
			{
				g.setColor(246, 234, 46);
				g.fillRect(0, ScreenH-50-2+AdsHeightDisplacement, ScreenW, 2);
			}
			
			g.drawImage(MenuCanvas.addImg1,getWidth()/2 - MenuCanvas.addImg1.getWidth()/2,50-AdsHeightDisplacement,Graphics.BOTTOM|Graphics.LEFT);
			
			g.drawImage(MenuCanvas.addImg,getWidth()/2 - MenuCanvas.addImg.getWidth()/2,ScreenH - 50+AdsHeightDisplacement,Graphics.TOP|Graphics.LEFT);
			
		} 
		catch (Exception e) {
			System.out.println("Exception drawAdd with GameCanvas : "+e);
		}
    }
	public void startTimer()
	{
		// The null check creates the timer only once per canvas. After the first 100 ms the task
		// runs every 50 ms.
		if(timer1 == null)
		{
			timer1 = new Timer();
			timer1.schedule(new GameAnimation(this), 100, 50);
		}
	}
	
	protected void pointerPressed(int x, int y)
	{
		// The back corner is checked first, so a tap there always leaves the game, paused or not.
		if(x>ScreenW-LoadingCanvas.back.getWidth() && y > ScreenH-LoadingCanvas.back.getHeight())
		{
			AppMidlet.StartMenuScreen();
		}
		else if(boolgamebegin || gamePauseB)
		{
			calculateSelectionitem(x,y);
		}
	}
	

	void calculateSelectionitem(int x,int y)
	{
		
		// The banner bands match where drawAdd places the banners. Opening a link stops play, but
		// the horizontal tests below still run for the same tap.
		if(y>=ScreenH - 50+AdsHeightDisplacement)
		{
			selectedMenu = MaxMenuItem+1;
			HandleOkKey();
		}
		else if(y<50-AdsHeightDisplacement)
		{
			selectedMenu = 0;
			HandleOkKey();
		}
		
		// A tap left of the bird starts a left walk and one right of it a right walk. Either walk
		// lasts until pointerReleased clears both flags.
		if(x > mBoundLeftX && x< bird.getSprite().getX())
		{
			// Unlike the key path, the touch path shifts iconSprite by one-eighth of the bird's x
			// position.
			iconSprite.setPosition(bird.getSprite().getX()-bird.getSprite().getX()/8, bird.getSprite().getY());
			   if(!appleCatchB )
				{
					{
						birdFrameNo=	6;
						 bird.getSprite().setFrame( birdFrameNo);
					}
					
				}
				
				 else if(appleCatchB )
					{
						birdFrameNo=	4;
						bird.getSprite().setFrame(birdFrameNo);
					}
			   moveLeftB = true;
		}
		else if(x > bird.getSprite().getX()+bird.getSprite().getWidth()  &&  x < mBoundRightX)
		{
			iconSprite.setPosition(bird.getSprite().getX()+bird.getSprite().getWidth()-iconSprite.getWidth()
					+bird.getSprite().getX()/8, bird.getSprite().getY());
			  if(!appleCatchB)
				{
					{
						birdFrameNo=	0;
						 bird.getSprite().setFrame( birdFrameNo);
					}
					
				}
				
				 else if(appleCatchB)
					{
						birdFrameNo=	2;
						bird.getSprite().setFrame(birdFrameNo);
					}
			moveRightB = true;
		}
		else if( x > bird.getSprite().getX()  &&  x < bird.getSprite().getX() +bird.getSprite().getWidth() && y > mBoundUpY  && y < mBoundDownY  && appleCatchB)
		{
					if(bird.getSprite().getFrame()<=3 && bird.getSprite().getFrame()>=2)
					{
						apple.carriedAppleSprite.setPosition(bird.getSprite().getX()+2*bird.getSprite().getWidth()/3, bird.getSprite().getY()+bird.getSprite().getHeight()/4);
					
					birdFrameNo=		0;
					bird.getSprite().setFrame(birdFrameNo);
					}
						 if(bird.getSprite().getFrame()<=5 && bird.getSprite().getFrame()>=4)
						 {
							 apple.carriedAppleSprite.setPosition(bird.getSprite().getX()+bird.getSprite().getWidth()/8, bird.getSprite().getY()+bird.getSprite().getHeight()/4);
				
					birdFrameNo=6;
					bird.getSprite().setFrame( birdFrameNo);
						 }
			   moveDownB = true;
			appleFallB=true;
			appleCatchB = false;
		}
		
		
	}
	protected void pointerReleased(int x, int y) {
		if(screen_size == false)
			return;
		if(CurrentScreen==GScreen||CurrentScreen==RScreen)
      {
			moveLeftB = false;
			moveRightB = false;
			// While paused, a release within one pause-image height above or below the vertical
			// centre resumes play.
			if(x>0 && x < ScreenW && y>getHeight()/2-imgPause.getHeight() && y < getHeight()/2+imgPause.getHeight() && gamePauseB)
			{
				gamePauseB = false;
				selectedMenu = 1;
				boolgamebegin = true;
			}
	        if(x>ScreenW-LoadingCanvas.back.getWidth() && y > ScreenH-LoadingCanvas.back.getHeight())
			{
	        	
	        	{
	        			boolgamebegin=false;
	        			AppMidlet.StartMenuScreen();
	        	}
			}
      }
      else
   	   fsa.pointerReleased(x, y);
		
		
		
	}
	protected void pointerDragged(int x, int y) {

		// A drag only steers a running game: once an ad link is open, play stops and further
		// drags leave it alone.
		if(screen_size && boolgamebegin)
			calculateSelectionitem(x,y);
		
	}
	
	
	
	/**
	 * Clears boolgamebegin before opening a link for either banner index. Any other index resumes
	 * the game at selection 1.
	 */
	private void HandelOKKey() 
	{
    	if(selectedMenu == 0 )
    	{
    		boolgamebegin=false;
    		openTopURL();
    	}
    	else if(selectedMenu == MaxMenuItem+1 )
		{
    		boolgamebegin=false;
    		openTopURL();
    		
		}
    	else
    	{
    		boolgamebegin=true;
    		if(gamePauseB){
    			gamePauseB=false;
    		}
    		selectedMenu = 1;
    		boolgamebegin=true;
    		
    	}
	}

	void openBottomURL() 
	{
		// Play is paused and stopped before the platform request. Any exception from the request
		// is dropped, so the game stays paused if the link cannot be opened.
		gamePauseB=true;
		boolgamebegin=false;
		try
		{	
			AppMidlet.platformRequest(MenuCanvas.addURL1);
		}
		catch (Exception ee)
		{
		}
	}
	
	void openTopURL() 
	{
		// Same as openBottomURL but opens the top banner's link.
		gamePauseB=true;
		boolgamebegin=false;
		try
		{	
			AppMidlet.platformRequest(MenuCanvas.addURL);
		}
		catch (Exception e)
		{
		}	
	}
  
}

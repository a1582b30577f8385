/*
 * Builds the Level 5 screen of an app-icon quiz: a grid of 30 icons, four per row, created in code
 * under the layout's root LinearLayout. onCreate fills the parallel icons and tags lists, sets up
 * the top bar with the saved crystal count and reads the screen size. It then hands off to
 * calculateRowsLevel1, which adds the rows recursively. The field appNumber is shared across those
 * recursive calls and indexes icons, tags and the letter-options table in step, so the three must
 * stay aligned. Tapping an icon opens AnswerLevelOne with the icon bitmap, its answer and its
 * letter options, and a tick shows on icons whose tag has a non-zero saved value.
 */
package com.mellarix.identifytheappquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class LevelFive extends Activity {

	LinearLayout activityLevelFive;
	public int deviceHeight, deviceWidth;
	ArrayList<Integer> icons, iconsLevel2;
	ArrayList<String> tags, tagsLevel2;
	/**
	 * appNumber is the index of the next icon to place. It starts at 0 and calculateRowsLevel1
	 * advances it once per icon, so after the grid is built it equals icons.size().
	 */
	int appNumber, appNumberLevel2;
	TextView levelsTitle, crystals;
	SharedPreferences preferences;
	LevelActivity levelActivity;
	ImageView crystalImg;

	/**
	 * Holds one row of 14 letter choices per icon, in the same order as icons and tags, so row N
	 * is the option set for icon N. Adding or reordering an icon means doing the same here. It
	 * holds 30 rows, matching the 30 icons.
	 */
	String[][] optionsAlphabetsLevel1 = {
		                        {"H", "T", "U", "N", "Z", "S", "A", "T", "E", "U", "H", "R", "E", "W"},
		                        {"M", "I", "K", "J", "L", "T", "O", "E", "E", "A", "I", "V", "B", "T"},
		                        {"W", "M", "P", "Y", "A", "H", "O", "N", "T", "L", "A", "E", "P", "M"},
		                        {"T", "E", "O", "N", "P", "E", "F", "A", "N", "Y", "R", "C", "O", "S"},
	                            {"R", "N", "S", "E", "T", "D", "H", "Y", "W", "R", "E", "M", "G", "O"},
	                            {"P", "I", "I", "L", "C", "D", "R", "M", "G", "L", "O", "N", "A", "B"},
	                            {"H", "R", "R", "C", "T", "G", "F", "D", "A", "M", "K", "R", "F", "O"},
	                            {"S", "T", "Y", "R", "M", "P", "G", "K", "A", "E", "R", "A", "K", "E"},
	                            {"V", "A", "D", "E", "I", "V", "S", "R", "E", "P", "V", "O", "I", "E"},
	                            {"H", "F", "H", "E", "T", "C", "R", "F", "U", "N", "A", "O", "M", "S"},
	                            {"I", "P", "I", "T", "C", "D", "R", "E", "Y", "U", "A", "-", "N", "O"},
	                            {"A", "B", "O", "J", "T", "H", "R", "S", "P", "I", "R", "H", "P", "U"},
	                            {"T", "F", "R", "E", "I", "P", "L", "A", "S", "O", "R", "M", "O", "D"},
	                            {"W", "B", "P", "R", "A", "T", "E", "P", "Y", "S", "H", "I", "V", "T"},
	                            {"H", "I", "R", "E", "I", "A", "A", "C", "C", "O", "T", "N", "T", "N"},
	                            {"D", "C", "R", "E", "H", "A", "S", "Y", "I", "Z", "J", "E", "U", "V"},
	                            {"I", "A", "G", "L", "O", "A", "H", "C", "S", "D", "L", "N", "A", "I"},
	                            {"Y", "A", "M", "L", "O", "A", ",", "C", "S", "Z", "L", "O", "R", "I"},
	                            {"Y", "A", "M", "L", "O", "A", "U", "C", "S", ".", "L", "N", "A", "I"},
	                            {"D", "A", "Y", "C", "N", "K", "E", "A", "A", "O", "I", "I", "H", "M"},
	                            {"U", "R", "B", "O", "E", "T", "Z", "P", "E", "Y", "O", "B", "M", "R"},
	                            {"U", "S", "T", "U", "A", "P", "G", "O", "D", "V", "N", "L", "I", "J"},
	                            {"K", "R", "E", "R", "U", "P", "C", "A", "L", "N", "S", "E", "N", "E"},
	                            {"L", "R", "O", "I", "L", "A", "B", "K", "X", "D", "P", "C", "F", "E"},
	                            {"T", "I", "U", "E", "Q", "B", "K", "I", "B", "O", "F", "R", "O", "C"},
	                            {"P", "P", "E", "S", "R", "Y", "F", "H", "I", "N", "T", "R", "V", "L"},
	                            {"C", "K", "A", "E", "O", "N", "S", ".", "K", "R", "I", "M", "R", "U"},
	                            {"N", "N", "F", "P", "A", "O", "T", "I", "L", "R", "I", "I", "Y", "O"},
	                            {"A", "E", "I", "G", "R", "S", "D", "E", "O", "L", "N", "V", "M", "E"},
	                            {"L", "J", "I", "O", "V", "P", "C", "Y", "T", "E", "N", "A", "T", "E"}
                                                                                    };

	/**
	 * Lists the same 30 drawables in the same order as fillIcons adds them.
	 */
	int myIcons[] = {R.drawable.waze, R.drawable.bitmoji,
			R.drawable.paypal, R.drawable.onenote, R.drawable.newsdog,
			R.drawable.limbo, R.drawable.mochat, R.drawable.starmaker,
			R.drawable.vivavideo,  R.drawable.afterfocus, R.drawable.udictionary,
		    R.drawable.airbrush, R.drawable.foodie, R.drawable.wish,
		    R.drawable.chainreaction, R.drawable.zarchiver, R.drawable.indigo,
		    R.drawable.zoomcar, R.drawable.musically, R.drawable.khanacademy,
		    R.drawable.meetup, R.drawable.udio, R.drawable.supercleaner,
		    R.drawable.pixlr, R.drawable.quikr, R.drawable.sheln,
		    R.drawable.naurkidotcom, R.drawable.infinityloop, R.drawable.limeroad,
		    R.drawable.netvelocity};

	/**
	 * Lists the same answers in the same order as fillITags adds them.
	 */
	String[] myTags = {"WAZE", "BITMOJI", "PAYPAL", "ONENOTE",
			"NEWSDOG", "LIMBO", "MOCHAT", "STARMAKER", "VIVAVIDEO", "AFTERFOCUS",
			"U-DICTIONARY", "AIRBRUSH", "FOODIE", "WISH", "CHAINREACTION", "ZARCHIVE",
			"INDIGO", "ZOOMCAR", "MUSICAL.LY", "KHANACADEMY", "MEETUP", "UDIO",
			"SUPERCLEANER", "PIXLR", "QUIKR", "SHELN", "NAUKRI.COM",
			"INFINITYLOOP", "LIMEROAD", "NETVELOCITY"};

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level_two);
		// go fullscreen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The generated rows are appended to this root, one LinearLayout per row.
		activityLevelFive = ((LinearLayout) findViewById(R.id.activity_level_two));

		// The same "pref" file holds the crystal count and, keyed by each answer tag, the value
		// that decides whether that icon's tick shows.
		preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);

		fillIcons();
		fillITags();

		// This instance is used here only as a helper that styles the top-bar views with the font.
		levelActivity = new LevelActivity();

		levelsTitle = (TextView) findViewById(R.id.levelsTitle);
		crystals = (TextView) findViewById(R.id.crystals);
		crystalImg = (ImageView) findViewById(R.id.crystalImage);

		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/VarelaRound-Regular.ttf");

		levelActivity.fillTopBar(levelsTitle, crystals, crystalImg, tf);

		// retrieving number of crystals from shared preferences
		int myCrystals = preferences.getInt("crystals", 0);
		// Shows 0 when no crystal count has been saved yet.
		crystals.setText(String.valueOf(myCrystals));
		levelsTitle.setText("Level 5");

		// The screen width must be known before the grid is built, because every row height,
		// margin and icon size below is a fraction of deviceWidth.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		deviceHeight = displayMetrics.heightPixels;
		deviceWidth = displayMetrics.widthPixels;

		// The call starts with all 30 icons and counter 0. The recursion lays out 30, 26, 22, 18,
		// 14, 10 and 6 as full rows of four, then a final row of 2.
		calculateRowsLevel1(icons.size(), 0);
	}

	/**
	 * Adds one row of icons, then recurses on the remainder. While more than 4 icons are left it
	 * builds a full-width row of exactly 4 and calls itself with rows - 4. Otherwise it builds a
	 * last row holding all remaining icons and stops. Exactly 4 remaining icons fall to the
	 * last-row branch. counter is the absolute position of this row's first icon and moves in step
	 * with appNumber.
	 */
	public void calculateRowsLevel1(int rows, int counter) {
		// On a 1080 px wide screen the row height is 1080/6 = 180 px and the top margin is 1080/10
		// = 108 px.
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				deviceWidth / 6);
		llp.topMargin = deviceWidth / 10;
		
		// The final row is only half the screen wide, 540 px at width 1080, unlike the full-width
		// rows.
		LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(
				deviceWidth / 2,
				deviceWidth / 6);
		llp2.topMargin = deviceWidth / 10;
		
		if (rows > 4) {
			LinearLayout ll = new LinearLayout(this);
			ll.setOrientation(LinearLayout.HORIZONTAL);
			ll.setBackgroundColor(Color.WHITE);
			ll.setLayoutParams(llp);

			for (int i = 0; i < 4; i++) {
				ImageView tick = new ImageView(this);
				// we create the layout parameters for the image and set it
				LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40, 40);
				// The negative margin, -54 px at width 1080, pulls the 40×40 px tick leftwards
				// over the right side of the icon before it.
				imageViewParams2.leftMargin = -deviceWidth / 20;
				tick.setLayoutParams(imageViewParams2);
				tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
				tick.setImageResource(R.drawable.tick2);
				// The tick is hidden by default and is shown below only when the icon's tag has a
				// non-zero saved value.
				tick.setVisibility(View.INVISIBLE);

				final ImageView imageView = new ImageView(this);
				// we create the layout parameters for the image and set it
				LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(deviceWidth / 6, deviceWidth / 6);
				imageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
				imageView.setLayoutParams(imageViewParams);
				// image scale type and image
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// appNumber picks the drawable, the answer and the option row together, so all
				// three come from the same index.
				imageView.setImageResource(icons.get(appNumber));
				imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
				imageView.setTag(R.id.optionsAlphabetsLevel1, optionsAlphabetsLevel1[appNumber]);

				// we create the layout and set it
				LinearLayout myLayout = new LinearLayout(this);
				LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(deviceWidth / 6, deviceWidth / 6);
				// Each of the four cells gets an equal quarter share of the row's width.
				myViewParams.weight = .25f;
				myLayout.setLayoutParams(myViewParams);
				// we add the image and the tick to the view
				ll.addView(myLayout);
				myLayout.addView(imageView);
				myLayout.addView(tick);

				// if icon has already been played then we will make the tick
				// appear
				if (preferences.getInt(tags.get(appNumber), 0) != 0) {
					tick.setVisibility(View.VISIBLE);
				}

				// counter is copied into a final local because the listener runs later, after
				// counter has moved on, so each listener keeps its own icon's position.
				final int c = counter;
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// The icon is captured from the view's drawing cache at click time and
						// passed as a Bitmap under "icon".
						imageView.buildDrawingCache();
						Bitmap image = imageView.getDrawingCache();
						// The answer and options are read back from the tapped view's tags, so
						// each click uses the values stored when its icon was built.
						String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
						String[] optionsAlphabetsLevel1 = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);
						Bundle extras = new Bundle();
						extras.putParcelable("icon", image);
						Intent intent = new Intent(LevelFive.this,
								AnswerLevelOne.class);
						intent.putExtras(extras);
						// I'm using the counter to get which position on the
						// myIcons array this file is
						intent.putExtra("counter", c);
						// Marks the request as coming from level 5.
						intent.putExtra("whichLevel", 5);
						intent.putExtra("answerStringLevel1", answerStringLevel1);
						intent.putExtra("optionsAlphabetsLevel1", optionsAlphabetsLevel1);
						startActivity(intent);

					}
				});

				// Both indexes advance together. Because appNumber is a field, the next recursive
				// call continues where this row stopped.
				appNumber++;
				counter++;

			}
			activityLevelFive.addView(ll);
			// Recurses with the remaining count and the updated counter.
			calculateRowsLevel1(rows - 4, counter);
		}

		else {
			LinearLayout ll2 = new LinearLayout(this);
			ll2.setOrientation(LinearLayout.HORIZONTAL);
			ll2.setLayoutParams(llp2);
			// Places the remaining 1 to 4 icons, which is 2 for the 30-icon list. Called with rows
			// 0, it would still add an empty row.
			for (int i = 0; i < rows; i++) {
				
				ImageView tick = new ImageView(this);
				// we create the layout parameters for the image and set it
				LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(40, 40);
				imageViewParams2.leftMargin = -deviceWidth / 20;
				tick.setLayoutParams(imageViewParams2);
				tick.setScaleType(ImageView.ScaleType.FIT_CENTER);
				tick.setImageResource(R.drawable.tick2);
				tick.setVisibility(View.INVISIBLE);

				// The setup matches the full-row branch, except that the icon is not centred
				// horizontally in its cell.
				final ImageView imageView = new ImageView(this);
				// we create the layout parameters for the image and set it
				LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(deviceWidth / 6, deviceWidth / 6);
				imageView.setLayoutParams(imageViewParams);
				// image scale type and image
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setImageResource(icons.get(appNumber));
				imageView.setTag(R.id.answerStringLevel1, tags.get(appNumber));
				imageView.setTag(R.id.optionsAlphabetsLevel1, optionsAlphabetsLevel1[appNumber]);
				System.out.println("29 tag =>" + tags.get(appNumber));

				// we create the layout and set it
				LinearLayout myLayout = new LinearLayout(this);
				LinearLayout.LayoutParams myViewParams = new LinearLayout.LayoutParams(deviceWidth / 6, deviceWidth / 6);
				myViewParams.weight = .25f;
				myLayout.setLayoutParams(myViewParams);
				// we add the image and the tick to the view
				ll2.addView(myLayout);
				myLayout.addView(imageView);
				myLayout.addView(tick);

				// if icon has already been played then we will make the tick appear
				if (preferences.getInt(tags.get(appNumber), 0) != 0) {
					tick.setVisibility(View.VISIBLE);
				}

				final int c = counter;
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						imageView.buildDrawingCache();
						Bitmap image = imageView.getDrawingCache();
						String answerStringLevel1 = (String) v.getTag(R.id.answerStringLevel1);
						String[] optionsAlphabetsLevel1 = (String[]) v.getTag(R.id.optionsAlphabetsLevel1);
						Bundle extras = new Bundle();
						extras.putParcelable("icon", image);
						Intent intent = new Intent(LevelFive.this, AnswerLevelOne.class);
						intent.putExtras(extras);
						// I'm using the counter to get which position on the
						// myIcons array this file is
						intent.putExtra("counter", c);
						intent.putExtra("whichLevel", 5);
						intent.putExtra("answerStringLevel1", answerStringLevel1);
						intent.putExtra("optionsAlphabetsLevel1", optionsAlphabetsLevel1);
						startActivity(intent);

					}
				});

				appNumber++;
				counter++;
			}
			// This is the last row, so there is no further recursion.
			activityLevelFive.addView(ll2);
		}
	}

	/**
	 * Builds the icon list in grid order, where index i must match tags and optionsAlphabetsLevel1
	 * row i. A new list is created on each call, so it always ends with exactly 30 entries.
	 */
	public void fillIcons() {
		//creating a new arraylist
		icons = new ArrayList<Integer>();
		// we fill it
		
		icons.add(R.drawable.waze);
		icons.add(R.drawable.bitmoji);
		icons.add(R.drawable.paypal);
		icons.add(R.drawable.onenote);
		icons.add(R.drawable.newsdog);
		icons.add(R.drawable.limbo);
		icons.add(R.drawable.mochat);
		icons.add(R.drawable.starmaker);
		icons.add(R.drawable.vivavideo);
		icons.add(R.drawable.afterfocus);
		icons.add(R.drawable.udictionary);
		icons.add(R.drawable.airbrush);
		icons.add(R.drawable.foodie);
		icons.add(R.drawable.wish);
		icons.add(R.drawable.chainreaction);
		icons.add(R.drawable.zarchiver);
		icons.add(R.drawable.indigo);
		icons.add(R.drawable.zoomcar);
		icons.add(R.drawable.musically);
		icons.add(R.drawable.khanacademy);
		icons.add(R.drawable.meetup);
		icons.add(R.drawable.udio);
		icons.add(R.drawable.supercleaner);
		icons.add(R.drawable.pixlr);
		icons.add(R.drawable.quikr);
		icons.add(R.drawable.sheln);
		icons.add(R.drawable.naurkidotcom);
		icons.add(R.drawable.infinityloop);
		icons.add(R.drawable.limeroad);
		icons.add(R.drawable.netvelocity);
	}

	/**
	 * Fills the answer strings in parallel with icons. Each string is also the preferences key
	 * whose non-zero value shows that icon's tick.
	 */
	public void fillITags() {
		tags = new ArrayList<String>();

		tags.add("WAZE");
		tags.add("BITMOJI");
		tags.add("PAYPAL");
		tags.add("ONENOTE");
		tags.add("NEWSDOG");
		tags.add("LIMBO");
		tags.add("MOCHAT");
		tags.add("STARMAKER");
		tags.add("VIVAVIDEO");
		tags.add("AFTERFOCUS");
		tags.add("U-DICTIONARY");
		tags.add("AIRBRUSH");
		tags.add("FOODIE");
		tags.add("WISH");
		tags.add("CHAINREACTION");
		tags.add("ZARCHIVE");
		tags.add("INDIGO");
		tags.add("ZOOMCAR");
		tags.add("MUSICAL.LY");
		tags.add("KHANACADEMY");
		tags.add("MEETUP");
		tags.add("UDIO");
		tags.add("SUPERCLEANER");
		tags.add("PIXLR");
		tags.add("QUIKR");
		tags.add("SHELN");
		tags.add("NAUKRI.COM");
		tags.add("INFINITYLOOP");
		tags.add("LIMEROAD");
		tags.add("NETVELOCITY");
	}

	/**
	 * On the back key this opens the level list and still passes the key to the default handling,
	 * so the activity's normal back behaviour also runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(LevelFive.this, LevelActivity.class);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}
}

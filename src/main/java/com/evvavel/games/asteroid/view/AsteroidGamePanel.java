/*
 * Runs an asteroid shooter on a SurfaceView inside a fixed 480 by 800 coordinate space, which is
 * scaled to the real surface size. Each call to update is one tick. It handles the fire cooldown
 * and the bonus timer, spawns and scrolls the background dots and stars, moves falling meteors and
 * bonuses and rising bullets, tests for collisions, ages the explosion and crash animations, and
 * then pushes ammo, score and lives to the HUD. drawFrame paints the same lists in layer order,
 * while touch input moves the ship and fires. The GameThread is given the holder and this panel;
 * surfaceCreated starts it and surfaceDestroyed joins it. Once gameOver is set, the next drawFrame
 * stops the thread, passes the score to the activity and releases resources.
 */
package com.evvavel.games.asteroid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvavel.games.asteroid.AsteroidPlayActivity;
import com.evvavel.games.asteroid.R;
import com.evvavel.games.asteroid.RockShooter;
import com.evvavel.games.asteroid.TrackerType;
import com.evvavel.games.asteroid.b.BarSprite;
import com.evvavel.games.asteroid.b.CenteredSprite;
import com.evvavel.games.asteroid.b.FadingText;
import com.evvavel.games.asteroid.b.HudOverlay;
import com.evvavel.games.asteroid.b.MovingSprite;
import com.evvavel.games.asteroid.b.OffsetSprite;
import com.evvavel.games.asteroid.b.PointSprite;
import com.evvavel.games.asteroid.b.ShotSprite;
import com.evvavel.games.asteroid.b.SpriteSheetAnimation;
import com.evvavel.games.asteroid.b.SpriteSheetPlayer;
import com.evvavel.games.asteroid.b.TouchableSprite;
import com.evvavel.games.asteroid.b.TrailSprite;
import com.evvavel.games.asteroid.engine.GameThread;

import java.util.ArrayList;
import java.util.List;

public class AsteroidGamePanel extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Shared cursor for the bullet under test in update's collision and movement loops; it means
     * nothing outside those loops.
     */
    private MovingSprite currentBullet;
    /**
     * Set false by each volley. fireCooldown then counts updates until update sets it true again.
     */
    private boolean canFire = true;

    private int fireCooldown;

    /**
     * Most recently added animations; the explosions and crashes lists hold all of them.
     */
    private SpriteSheetAnimation lastExplosion;
    private SpriteSheetPlayer lastCrash;

    private SoundPool soundPool;
    private int boomSoundId;
    private int hitSoundId;
    private int bonusSoundId;

    private HudOverlay hud = null;

    /**
     * Spawn positions of the first object of each kind; later spawns in update use local x values.
     */
    float blueStarX;
    float blueStarY;

    private float tinyStarX;
    private float tinyStarY;

    float dotX;
    float dotY;

    float meteorX;
    float meteorY;

    float bonusX;
    float bonusY;

    /**
     * update counts bonusTimer up while bonusReady is false; spawnBonus consumes the ready flag
     * and resets the count.
     */
    private int bonusTimer;
    private boolean bonusReady = false;

    /**
     * Newest meteor, from which the spacing of the next spawn is measured. It is nulled when
     * destroyed so that update starts a fresh one.
     */
    private OffsetSprite currentMeteor;

    private ShotSprite blueStar;
    private TrailSprite tinyStar;

    private CenteredSprite currentBonus;
    private CenteredSprite bonus;

    private BarSprite dot;

    /**
     * Ship extent around its centre, using a half width of 29.5; shipTop is where bullets spawn.
     */
    float shipLeft, shipRight, shipTop;

    /**
     * Each list holds the live objects of one kind. update moves and prunes them and drawFrame
     * paints them, with iteration order chosen so that removals mid-loop skip nothing.
     */
    private List<OffsetSprite> meteors = new ArrayList<>();
    private List<CenteredSprite> bonuses = new ArrayList<>();
    private List<BarSprite> dots = new ArrayList<>();
    private List<ShotSprite> blueStars = new ArrayList<>();
    private List<TrailSprite> tinyStars = new ArrayList<>();
    private List<MovingSprite> bullets = new ArrayList<>();
    private List<SpriteSheetAnimation> explosions = new ArrayList<>();
    private List<SpriteSheetPlayer> crashes = new ArrayList<>();

    /**
     * Decoded once in initGame and shared by every sprite of that kind; release drops the
     * references.
     */
    private Bitmap boomBitmap;
    private Bitmap crashBitmap;
    private Bitmap bulletBitmap;
    private Bitmap currentMeteorBitmap;
    private Bitmap meteorBitmap1;
    private Bitmap meteorBitmap2;
    private Bitmap meteorBitmap3;
    private Bitmap shipBitmap;
    private Bitmap bonusBitmap;
    private Bitmap blueStarBitmap;
    private Bitmap tinyStarBitmap;

    private PointSprite gameBase;

    private TouchableSprite ship;

    private GameThread gameThread;
    private Context context;

    /**
     * Ammo starts at 300 and only ever changes by minus 2 or plus 10, so it stays even and never
     * goes below zero.
     */
    private int score = 0;
    private int lives = 6;
    private int ammo = 300;

    private FadingText floatingText;

    /**
     * Logical-to-surface factors set in surfaceChanged; both draw scaling and touch mapping use
     * them.
     */
    private float scaleX = 1f;
    private float scaleY = 1f;

    private boolean gameOver;

    /**
     * Each constructor runs initGame. The context must be an AsteroidPlayActivity, because
     * initGame casts it.
     */
    public AsteroidGamePanel(Context context) {
        super(context);
        initGame(context);
    }

    @SuppressWarnings("unused")
    public AsteroidGamePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGame(context);
    }

    @SuppressWarnings("unused")
    public AsteroidGamePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGame(context);
    }

    @SuppressWarnings("ConstantConditions")
    private void initGame(Context context) {

        getHolder().addCallback(this);
        this.context = context;

        // The casts throw ClassCastException unless the view lives in an AsteroidPlayActivity
        // whose application is a RockShooter.
        RockShooter application = (RockShooter) ((AsteroidPlayActivity) context).getApplication();
        Tracker tracker = application.getTracker(TrackerType.APP_TRACKER);
        tracker.setScreenName("Rock Shooter Game View");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        gameBase = new PointSprite(new PointF(0, 0), BitmapFactory.decodeResource(getResources(), R.drawable.game_base));

        boomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.boom);
        crashBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.crash);
        bulletBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bul03);
        bonusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bonus);
        blueStarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blue_star);
        tinyStarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tiny_star);

        meteorBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.meteor1);
        meteorBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.meteor2);
        meteorBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.meteor3);

        // The first meteor always uses meteorBitmap1; later ones get a random one from
        // pickMeteorBitmap.
        currentMeteorBitmap = meteorBitmap1;

        shipBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ship);

        // At most three sounds play at once; the ids returned by load are what play uses later.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        boomSoundId = soundPool.load(context, R.raw.bigboom, 1);
        hitSoundId = soundPool.load(context, R.raw.shiphit, 1);
        bonusSoundId = soundPool.load(context, R.raw.bonus, 1);

        hud = new HudOverlay(context);

        // The ship must exist before updateShipBounds reads it. Each spawn seeds the dot,
        // tinyStar, blueStar and currentMeteor fields that update measures spacing from on its
        // first tick.
        createShip();
        spawnInitialDot();
        spawnInitialBlueStar();
        spawnTinyStar();
        spawnInitialMeteor();
        spawnInitialBonus();

        updateShipBounds();

        // Built but not started here. surfaceCreated finds it not alive and starts a replacement.
        gameThread = new GameThread(getHolder(), this);

        setFocusable(true);

    }

    /**
     * Clearing the running flag lets the thread leave its loop; the final score is handed to the
     * activity.
     */
    private void finishGame(Canvas canvas) {
        gameThread.setRunning(false);
        ((AsteroidPlayActivity) context).goToGameOver(score);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Maps screen pixels back to the 480 by 800 space. For example, x 540 at scaleX 2.25
        // becomes 240.
        float touchX = event.getX() / scaleX;
        float touchY = event.getY() / scaleY;

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // MOVE, UP and fireBullets all read isTouched, so checkTouch must run before
            // fireBullets here.
            ship.checkTouch(touchX, touchY);

            shipLeft = touchX - 29.5f;
            shipRight = touchX + 29.5f;

            // The game thread updates and draws under the holder's lock, so the bullets are added
            // under it too.
            synchronized (getHolder()) {
                fireBullets();
            }

        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            if (ship.isTouched()) {

                // Keeps the ship's 29.5 half width on screen. A touch at x 20 or x 460 leaves the
                // ship where it was.
                if (touchX > 29.5 && touchX < (480 - 29.5)) {
                    ship.setX(touchX);
                }
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {

            if (ship.isTouched()) {
                ship.setTouched(false);
            }
        }

        // Returning true consumes the press, so this view keeps receiving the MOVE and UP events
        // of the gesture.
        return true;
    }

    private void drawTinyStars(Canvas canvas) {
        for (TrailSprite trail : tinyStars) {
            trail.draw(canvas);
        }
    }

    /**
     * pick is 0, 1 or 2, and 0 falls to the default, so blue_star comes back two times in three
     * and tiny_star one time in three.
     */
    private int pickStarBitmapId() {

        int bitmapId = R.drawable.blue_star;

        int pick = (int) (Math.random() * 3);
        switch (pick) {
            case 1: bitmapId = R.drawable.blue_star; break;
            case 2: bitmapId = R.drawable.tiny_star; break;
        }

        return bitmapId;
    }

    private void spawnTinyStar() {
        // x is in [5, 480) and y is just above the top edge.
        tinyStarX = (float) (5 + Math.random() * 475);
        tinyStarY = -10;

        tinyStar = new TrailSprite(tinyStarBitmap, tinyStarX, tinyStarY);
        tinyStars.add(tinyStar);
    }

    public void addExplosion(int x, int y) {
        lastExplosion = new SpriteSheetAnimation(boomBitmap, x, y, 68, 70, 5, 5);
        explosions.add(lastExplosion);
    }

    /**
     * A null canvas means the surface could not be locked, so nothing is drawn or ended that
     * frame.
     */
    public void drawFrame(Canvas canvas) {

        if(canvas != null) {

            // Scaling first lets every sprite draw in 480 by 800 coordinates.
            canvas.scale(scaleX, scaleY);

            gameBase.draw(canvas);

            // On the game-over frame only the background and dots are drawn. release then runs
            // after drawDots, because it nulls lists the other draw calls read.
            if (gameOver) {
                finishGame(canvas);
                drawDots(canvas);
                release();
            } else {
                // Later calls paint over earlier ones: meteors and bonuses cover the ship and
                // crashes, and the HUD sits on top of everything.
                drawExplosions(canvas);
                drawBullets(canvas);

                drawDots(canvas);
                drawTinyStars(canvas);

                drawShip(canvas);
                drawCrashes(canvas);

                drawMeteors(canvas);
                drawBonuses(canvas);

                if (floatingText != null) {
                    floatingText.draw(canvas);
                }

                hud.draw(canvas);
            }
        }
    }

    public void drawDots(Canvas canvas) {
        for (BarSprite barSprite : dots) {
            barSprite.draw(canvas);
        }
    }

    public void drawShip(Canvas canvas) {
        ship.draw(canvas);
    }

    /**
     * With the ship at y 720, shipTop is 640. The shown code only changes the ship's x, so
     * computing it once in initGame holds.
     */
    public void updateShipBounds() {
        shipLeft = ship.getX() - 29.5f;
        shipRight = ship.getX() + 29.5f;
        shipTop = ship.getY() - 80;
    }

    public void drawBullets(Canvas canvas) {
        for (int i = bullets.size() - 1; i >= 0; i--) {
            bullets.get(i).draw(canvas);
        }
    }

    public void drawExplosions(Canvas canvas) {
        for (int i = explosions.size() - 1; i >= 0; i--) {
            explosions.get(i).draw(canvas);
        }
    }

    /**
     * Crash animations are placed at the ship's centre when a meteor strikes it.
     */
    public void addCrash(int x, int y) {
        lastCrash = new SpriteSheetPlayer(crashBitmap, x, y, 70, 80, 5, 5);
        crashes.add(lastCrash);
    }

    public void drawCrashes(Canvas canvas) {
        for (int i = crashes.size() - 1; i >= 0; i--) {
            crashes.get(i).draw(canvas);
        }
    }

    public void drawMeteors(Canvas canvas) {
        for (OffsetSprite offsetSprite : meteors) {
            offsetSprite.draw(canvas);
        }
    }

    /**
     * Each of the three meteor bitmaps is equally likely; the choice is stored for the next
     * OffsetSprite.
     */
    public void pickMeteorBitmap() {
        int pick = (int) (Math.random() * 3);
        switch (pick) {
            case 0: currentMeteorBitmap = meteorBitmap3; break;
            case 1: currentMeteorBitmap = meteorBitmap1; break;
            case 2: currentMeteorBitmap = meteorBitmap2; break;
        }
    }

    /**
     * Fires only with ammo left, the cooldown over and the ship held. Because ammo stays even,
     * ammo above 0 means at least the 2 this volley spends.
     */
    public void fireBullets() {

        if (ammo > 0) {

            if (canFire && ship.isTouched()) {
                canFire = false;
                fireCooldown = 0;

                // One bullet at each edge of the ship, both starting at shipTop.
                MovingSprite bullet = new MovingSprite(bulletBitmap, ship.getX() - 29.5f, shipTop);
                MovingSprite bullet2 = new MovingSprite(bulletBitmap, ship.getX() + 29.5f, shipTop);
                bullets.add(bullet);
                bullets.add(bullet2);

                ammo -= 2;
            }
        }
    }

    /**
     * Replaces any text still fading, so only one "+10" shows at a time.
     */
    public void showFloatingText(int x, int y) {
        PointF position = new PointF();
        position.set(x, y);
        floatingText = new FadingText(position, "+10");
    }

    public void spawnInitialDot() {
        // x is in [1, 480); the colour is a random pure red, green or blue from getRandomColor.
        dotX = (float) (1 + Math.random() * 479);
        dotY = -4;

        dot = new BarSprite(dotX, dotY, getRandomColor());
        dots.add(dot);
    }

    public void spawnInitialBlueStar() {
        blueStarX = (float) (5 + Math.random() * 475);
        blueStarY = -10;

        blueStar = new ShotSprite(blueStarBitmap, blueStarX, blueStarY);
        blueStars.add(blueStar);
    }

    public void spawnInitialMeteor() {
        // x is in [30, 450), so the meteor's 30 half width stays on screen.
        meteorX = (float) (30 + Math.random() * 420);
        meteorY = -49;

        currentMeteor = new OffsetSprite(currentMeteorBitmap, meteorX, meteorY);
        meteors.add(currentMeteor);
    }

    /**
     * The bonus built here is not added to bonuses, so it is never moved or drawn. Visible bonuses
     * come only from spawnBonus.
     */
    public void spawnInitialBonus() {
        bonusX = (float) (15 + Math.random() * 450);
        bonusY = -30;

        bonus = new CenteredSprite(bonusBitmap, bonusX, bonusY);
    }

    /**
     * Runs every update but acts only once bonusReady is set, roughly every 201 updates. It starts
     * at y -15, the bonus half size above the top.
     */
    public void spawnBonus() {
        if (bonusReady) {
            bonusReady = false;
            bonusTimer = 0;

            float x = (float) (15 + Math.random() * 450);

            bonus = new CenteredSprite(bonusBitmap, x, -15);
            bonuses.add(bonus);
        }
    }

    public void drawBonuses(Canvas canvas) {
        for (int i = bonuses.size() - 1; i >= 0; i--) {
            bonuses.get(i).draw(canvas);
        }
    }

    /**
     * Does nothing once gameOver is set. The order matters: cooldown before firing, spawning
     * before moving, and moving before the collision tests.
     */
    public void update() {

        if (!gameOver) {

            if (!canFire) {
                // The comparison uses the value before the increment. After a volley at tick t,
                // the counter reads 20 at tick t+21, so canFire returns and the same update fires
                // again.
                if (fireCooldown++ == 20) {
                    canFire = true;
                }
            }

            int i;

            fireBullets();

            if (!bonusReady) {
                // Same post-increment rule: the flag rises on the 201st update after a reset.
                if (bonusTimer++ == 200) {
                    bonusReady = true;
                }
            }

            spawnBonus();

            // Walking from the end means removing the current bonus does not shift any bonus still
            // to be visited.
            for (i = bonuses.size() - 1; i >= 0; i--) {
                currentBonus = bonuses.get(i);
                currentBonus.setY(currentBonus.getY() + currentBonus.getMotion().getSpeed());

                // Bonuses have a 15 half size. Only their bottom reaching 40 above the ship centre
                // is tested, with no lower bound, so a bonus is caught before it can fall past the
                // ship.
                if ((currentBonus.getX() + 15) > (ship.getX() - 29.5f) &&
                        (currentBonus.getX() - 15) < (ship.getX() + 29.5f) &&
                        (currentBonus.getY() + 15) > (ship.getY() - 40)) {

                    bonuses.remove(currentBonus);
                    showFloatingText((int) ship.getX(), (int) ship.getY());
                    // play takes left and right volume, priority, loop count and rate; a rate of
                    // 1.5 plays the clip faster and higher.
                    soundPool.play(bonusSoundId, 1, 1, 0, 0, 1.5f);

                    ammo += 10;

                } else {

                    // 815 is 800 plus the 15 half size, so the bonus is fully below the screen.
                    if (currentBonus.getY() > 815) {
                        bonuses.remove(currentBonus);
                    }
                }
            }

            if (floatingText != null) {
                floatingText.update();

                if (floatingText.finished) {
                    floatingText = null;
                }
            }

            // A new dot starts once the newest dot's top (y minus 2) is more than 20 below the top
            // edge, which leaves a 20-unit gap.
            if (dot.getY() - 2 - 20 > 0) {
                float x = (float) (1 + Math.random() * 478);
                dot = new BarSprite(x, -2, getRandomColor());
                dots.add(dot);
            }

            // The loop goes forward, so i-- after a removal makes the next pass revisit the index
            // the following dot shifted into.
            for (i = 0; i < dots.size(); i++) {
                BarSprite barSprite = dots.get(i);
                barSprite.setY(barSprite.getY() + barSprite.getMotion().getSpeed());

                if (barSprite.getY() > 802) {
                    dots.remove(barSprite);
                    i--;
                }
            }

            // The stars use the same spacing rule with a 5 half size: the next one spawns once the
            // newest is more than 25 down.
            if (tinyStar.getY() - 5 - 20 > 0) {
                float x = (float) (5 + Math.random() * 470);

                int bitmapId = pickStarBitmapId();

                // The chosen resource is decoded again for each spawned star.
                tinyStar = new TrailSprite(BitmapFactory.decodeResource(getResources(), bitmapId), x, 5);
                tinyStars.add(tinyStar);
            }

            for (i = 0; i < tinyStars.size(); i++) {
                TrailSprite spr = tinyStars.get(i);
                spr.setY(spr.getY() + spr.getMotion().getSpeed());

                if (spr.getY() > 805) {
                    tinyStars.remove(spr);
                    i--;
                }
            }

            if (blueStar.getY() - 5 - 20 > 0) {
                float x = (float) (5 + Math.random() * 470);

                blueStar = new ShotSprite(blueStarBitmap, x, 5);
                blueStars.add(blueStar);
            }

            for (i = 0; i < blueStars.size(); i++) {
                ShotSprite shot = blueStars.get(i);
                shot.setY(shot.getY() + shot.getMotion().getSpeed());

                if (shot.getY() > 805) {
                    blueStars.remove(shot);
                    i--;
                }
            }

            // A meteor destroyed on the last tick leaves this null; the respawn at y -49 keeps the
            // spacing test below from dereferencing null.
            if (currentMeteor == null) {
                spawnInitialMeteor();
            }

            // The next meteor starts once the newest one's top is more than 10 below the top edge.
            // It spawns at -24.5, half its height, with its bottom on the edge.
            if (currentMeteor.getY() - 24.5f - 10 > 0) {
                float x = (float) (30 + Math.random() * 420);

                pickMeteorBitmap();
                currentMeteor = new OffsetSprite(currentMeteorBitmap, x, -24.5f);
                meteors.add(currentMeteor);
            }

            // Iteration goes backwards because a meteor can be removed by the ship test or a
            // bullet hit mid-loop.
            for (i = meteors.size() - 1; i >= 0; i--) {

                OffsetSprite meteor = meteors.get(i);
                meteor.setY(meteor.getY() + meteor.getMotion().getSpeed());

                // Meteors are 60 x 49, so their half sizes are 30 and 24.5. A hit counts when the
                // meteor overlaps the ship width, its bottom reaches 40 units above the ship
                // centre and its top is still above 40 units below it.
                if ((meteor.getX() + 30) > (ship.getX() - 29.5f) &&
                        (meteor.getX() - 30) < (ship.getX() + 29.5f) &&
                        (meteor.getY() + 24.5f) > (ship.getY() - 40) &&
                        (meteor.getY() - 24.5f) < (ship.getY() + 40)) {

                    meteors.remove(meteor);

                    addExplosion((int) meteor.getX(), (int) meteor.getY());
                    addCrash((int) ship.getX(), (int) ship.getY());
                    soundPool.play(hitSoundId, 1, 1, 0, 0, 1.5f);

                    if (meteor == currentMeteor) {
                        currentMeteor = null;
                    }

                    if (lives > 1) {
                        lives--;
                    } else {
                        gameOver = true;
                    }

                } else {

                    // Bullet tests run only while fewer than 300 bullets are live. Each hit stops
                    // the scan with break.
                    for (int j = bullets.size() - 1; j >= 0; j--) {
                        if (bullets.size() < 300) {
                            currentBullet = bullets.get(j);

                            // Bullets use half sizes 8 and 17.5 against the meteor's 30 and 24.5.
                            if ((currentBullet.getX() + 8) > (meteor.getX() - 30) &&
                                    (currentBullet.getX() - 8) < (meteor.getX() + 30) &&
                                    (currentBullet.getY() + 17.5f) > (meteor.getY() - 24.5f) &&
                                    (currentBullet.getY() - 17.5f) < (meteor.getY() + 24.5f)) {

                                meteors.remove(meteor);

                                if (meteor == currentMeteor) { currentMeteor = null; }

                                bullets.remove(currentBullet);

                                addExplosion((int) meteor.getX(), (int) meteor.getY());
                                soundPool.play(boomSoundId, 1, 1, 0, 0, 1.5f);

                                // When ammo is already zero, the hit ends the game, and the score
                                // stays as it was. Either way the meteor is gone, so no other
                                // bullet can hit it.
                                if (ammo == 0) {
                                    gameOver = true;
                                    break;
                                } else {
                                    score += 10;
                                    break;
                                }
                            }
                        }
                    }

                    // 824.5 is 800 plus the half height. If a bullet already removed the meteor,
                    // remove finds nothing and leaves the list unchanged.
                    if (meteor.getY() > 824.5f) {
                        meteors.remove(meteor);
                    }
                }
            }

            // Bullets rise by their speed and are dropped at y 10 or less. The i-- keeps the
            // forward loop from skipping the next bullet.
            for (i = 0; i < bullets.size(); i++) {
                currentBullet = bullets.get(i);
                currentBullet.setY(currentBullet.getY() - currentBullet.getMotion().getSpeed());

                if (currentBullet.getY() <= 0 + 10) {
                    bullets.remove(currentBullet);
                    i--;
                }
            }

            SpriteSheetAnimation anim;
            // Each update advances the frame by wall-clock time and lowers the duration by one.
            // The entry is dropped once setDuration reports less than 1.
            for (i = explosions.size() - 1; i >= 0; i--) {
                anim = explosions.get(i);
                anim.advance(System.currentTimeMillis());
                if (anim.setDuration(anim.getDuration() - 1) < 1) {
                    explosions.remove(anim);
                }
            }

            SpriteSheetPlayer crash;
            for (i = crashes.size() - 1; i >= 0; i--) {
                crash = crashes.get(i);
                crash.advance(System.currentTimeMillis());
                if (crash.setDuration(crash.getDuration() - 1) < 1) {
                    crashes.remove(crash);
                }
            }

            // Pushed after all changes, so the HUD shows this tick's final counts.
            hud.setCounts(ammo, score, lives);
        }
    }

    /**
     * One random channel gets a value from 128 to 255 and the other two stay 0. For example, pick
     * 1 with value 200 gives rgb(0, 200, 0).
     */
    public int getRandomColor() {

        int[] rgb = new int[3];

        int pick = (int) (Math.random() * 3);
        rgb[pick] = (int) (Math.random() * 128 + 1) + 127;

        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    public void createShip() {
        // Horizontally centred at x 240 and low on the 800-tall field at y 720.
        ship = new TouchableSprite(shipBitmap, 480 / 2, 720);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // For example, a 1080 by 1920 surface gives scaleX 2.25 and scaleY 2.4.
        scaleY = height / 800f;
        scaleX = width / 480f;
    }

    // called when the underlying surface is created
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A Java Thread can be started only once, so a thread that is not running is replaced with
        // a new one before starting.
        if (!gameThread.isAlive()) {
            gameThread = new GameThread(holder, this);
            gameThread.setRunning(true);
            gameThread.start();
        }
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // The join is retried after each interrupt until the thread has finished. Nothing then
        // draws to the surface after this callback returns.
        gameThread.setRunning(false);

        boolean retry = true;
        while (retry) {
            try{
                gameThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Drops bitmaps, the meteor, explosion, crash, bullet and bonus lists, the sound pool and the
     * HUD. It must only run after the last update and draw that use them.
     */
    public void release() {
        canFire = false;
        bonusReady = false;

        ship.setTouched(false);

        boomBitmap = null;
        bulletBitmap = null;

        currentMeteorBitmap = null;
        meteorBitmap1 = null;
        meteorBitmap2 = null;
        meteorBitmap3 = null;

        shipBitmap = null;
        crashBitmap = null;
        bonusBitmap = null;
        blueStarBitmap = null;

        meteors = null;
        explosions = null;
        crashes = null;
        bullets = null;
        bonuses = null;

        soundPool.release();
        soundPool = null;

        hud = null;

        floatingText = null;
    }

}

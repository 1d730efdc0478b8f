/*
 * Holds 422 public int constants, each marked @StringRes, inside the nested class Strings2, and
 * nothing else: no methods, no state that changes and no order of calls. Every constant's value is
 * the same number that ends its name, so code that reads a field gets back exactly the digits it
 * named, and tools that honour @StringRes can check that these ints go only where a string
 * resource ID is expected. Declaration order is not numeric order: short runs and single values
 * are mixed with blocks of consecutive values that step back down from one block to the next.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.StringRes;

/**
 * Being final, the outer class cannot be subclassed; it declares no fields or methods of its own
 * and only serves as the namespace that qualifies Strings2, so callers write
 * ResourceIds.Strings2.stringIdNNN.
 */
public final class ResourceIds {

    /**
     * IDs of string resources.
     */
    public static final class Strings2 {
        /**
         * Each field here is a constant variable in the Java sense: static, final, of type int and
         * set from a literal. The compiler therefore copies its value into every class that reads
         * it, and such a field may appear in switch case labels and annotation arguments. If a
         * value is changed here, classes already compiled against the old value keep using the old
         * number until they are rebuilt as well. This first entry, 2132082690, is the smallest
         * value in the class; the next smallest is 2132082697 further down.
         */
        @StringRes
        public static final int stringId2132082690 = 2132082690;

        /**
         * The values from here to stringId2132083181 form a run of nine consecutive numbers,
         * 2132083173 up to 2132083181, each one greater than the one before. They are the only
         * values in the class between 2132083000 and 2132083207.
         */
        @StringRes
        public static final int stringId2132083173 = 2132083173;

        @StringRes
        public static final int stringId2132083174 = 2132083174;

        @StringRes
        public static final int stringId2132083175 = 2132083175;

        @StringRes
        public static final int stringId2132083176 = 2132083176;

        /**
         * Each name repeats its value exactly, digit for digit. For example this field,
         * stringId2132083177, holds 2132083177. Anyone adding or editing an entry should keep that
         * match, because a reader can only trust the name if the two agree.
         */
        @StringRes
        public static final int stringId2132083177 = 2132083177;

        @StringRes
        public static final int stringId2132083178 = 2132083178;

        @StringRes
        public static final int stringId2132083179 = 2132083179;

        @StringRes
        public static final int stringId2132083180 = 2132083180;

        /**
         * This run ends at 2132083181. The next block in numeric order starts at 2132083208, so
         * the 26 numbers from 2132083182 to 2132083207 do not appear anywhere in this class.
         */
        @StringRes
        public static final int stringId2132083181 = 2132083181;

        /**
         * Starts a series of single values, 2132082697 up to 2132082704, which are spread out
         * every 159 lines. Each one comes just before a pair of blocks of consecutive values. This
         * is the first of the eight, and the only gap in the series is before it, since 2132082691
         * through 2132082696 are not used.
         */
        @StringRes
        public static final int stringId2132082697 = 2132082697;

        /**
         * Starts the first block of twenty-six consecutive values, 2132083234 to 2132083259. In
         * the source it comes before the block 2132083208 to 2132083233, even though that block's
         * numbers are smaller. Code that reads these fields by name does not depend on this order.
         */
        @StringRes
        public static final int stringId2132083234 = 2132083234;

        @StringRes
        public static final int stringId2132083235 = 2132083235;

        @StringRes
        public static final int stringId2132083236 = 2132083236;

        @StringRes
        public static final int stringId2132083237 = 2132083237;

        @StringRes
        public static final int stringId2132083238 = 2132083238;

        @StringRes
        public static final int stringId2132083239 = 2132083239;

        @StringRes
        public static final int stringId2132083240 = 2132083240;

        @StringRes
        public static final int stringId2132083241 = 2132083241;

        @StringRes
        public static final int stringId2132083242 = 2132083242;

        @StringRes
        public static final int stringId2132083243 = 2132083243;

        @StringRes
        public static final int stringId2132083244 = 2132083244;

        /**
         * In the middle of the 2132083234 block. The value of any field in a block is the block's
         * first value plus its position, counting from zero. Here, 2132083234 plus 11 gives
         * 2132083245.
         */
        @StringRes
        public static final int stringId2132083245 = 2132083245;

        @StringRes
        public static final int stringId2132083246 = 2132083246;

        @StringRes
        public static final int stringId2132083247 = 2132083247;

        @StringRes
        public static final int stringId2132083248 = 2132083248;

        @StringRes
        public static final int stringId2132083249 = 2132083249;

        @StringRes
        public static final int stringId2132083250 = 2132083250;

        @StringRes
        public static final int stringId2132083251 = 2132083251;

        @StringRes
        public static final int stringId2132083252 = 2132083252;

        @StringRes
        public static final int stringId2132083253 = 2132083253;

        @StringRes
        public static final int stringId2132083254 = 2132083254;

        @StringRes
        public static final int stringId2132083255 = 2132083255;

        @StringRes
        public static final int stringId2132083256 = 2132083256;

        @StringRes
        public static final int stringId2132083257 = 2132083257;

        @StringRes
        public static final int stringId2132083258 = 2132083258;

        /**
         * Ends the block at 2132083259. The number right after it, 2132083260, is the first value
         * of a later block, which starts at stringId2132083260 further down. So the numbers keep
         * running on with no gap across blocks that are far apart in the source.
         */
        @StringRes
        public static final int stringId2132083259 = 2132083259;

        /**
         * The block from here to stringId2132083233 covers 2132083208 to 2132083233, twenty-six
         * values. It is the smaller half of the pair that follows the single value 2132082697, and
         * it meets the earlier block at 2132083233 and 2132083234.
         */
        @StringRes
        public static final int stringId2132083208 = 2132083208;

        @StringRes
        public static final int stringId2132083209 = 2132083209;

        @StringRes
        public static final int stringId2132083210 = 2132083210;

        @StringRes
        public static final int stringId2132083211 = 2132083211;

        @StringRes
        public static final int stringId2132083212 = 2132083212;

        @StringRes
        public static final int stringId2132083213 = 2132083213;

        @StringRes
        public static final int stringId2132083214 = 2132083214;

        @StringRes
        public static final int stringId2132083215 = 2132083215;

        @StringRes
        public static final int stringId2132083216 = 2132083216;

        @StringRes
        public static final int stringId2132083217 = 2132083217;

        @StringRes
        public static final int stringId2132083218 = 2132083218;

        @StringRes
        public static final int stringId2132083219 = 2132083219;

        @StringRes
        public static final int stringId2132083220 = 2132083220;

        @StringRes
        public static final int stringId2132083221 = 2132083221;

        @StringRes
        public static final int stringId2132083222 = 2132083222;

        @StringRes
        public static final int stringId2132083223 = 2132083223;

        @StringRes
        public static final int stringId2132083224 = 2132083224;

        @StringRes
        public static final int stringId2132083225 = 2132083225;

        @StringRes
        public static final int stringId2132083226 = 2132083226;

        @StringRes
        public static final int stringId2132083227 = 2132083227;

        @StringRes
        public static final int stringId2132083228 = 2132083228;

        @StringRes
        public static final int stringId2132083229 = 2132083229;

        @StringRes
        public static final int stringId2132083230 = 2132083230;

        @StringRes
        public static final int stringId2132083231 = 2132083231;

        @StringRes
        public static final int stringId2132083232 = 2132083232;

        @StringRes
        public static final int stringId2132083233 = 2132083233;

        /**
         * The second single value, 2132082698, one more than the first. The pattern repeats after
         * it: a block of twenty-six values starting at 2132083286, then a block that starts
         * twenty-six lower, at 2132083260.
         */
        @StringRes
        public static final int stringId2132082698 = 2132082698;

        /**
         * Each new upper block starts fifty-two above the last one. 2132083234 plus 52 gives
         * 2132083286, the first value here, and the next upper block starts at 2132083338.
         */
        @StringRes
        public static final int stringId2132083286 = 2132083286;

        @StringRes
        public static final int stringId2132083287 = 2132083287;

        @StringRes
        public static final int stringId2132083288 = 2132083288;

        @StringRes
        public static final int stringId2132083289 = 2132083289;

        @StringRes
        public static final int stringId2132083290 = 2132083290;

        @StringRes
        public static final int stringId2132083291 = 2132083291;

        @StringRes
        public static final int stringId2132083292 = 2132083292;

        @StringRes
        public static final int stringId2132083293 = 2132083293;

        @StringRes
        public static final int stringId2132083294 = 2132083294;

        @StringRes
        public static final int stringId2132083295 = 2132083295;

        @StringRes
        public static final int stringId2132083296 = 2132083296;

        @StringRes
        public static final int stringId2132083297 = 2132083297;

        @StringRes
        public static final int stringId2132083298 = 2132083298;

        @StringRes
        public static final int stringId2132083299 = 2132083299;

        @StringRes
        public static final int stringId2132083300 = 2132083300;

        @StringRes
        public static final int stringId2132083301 = 2132083301;

        @StringRes
        public static final int stringId2132083302 = 2132083302;

        @StringRes
        public static final int stringId2132083303 = 2132083303;

        @StringRes
        public static final int stringId2132083304 = 2132083304;

        @StringRes
        public static final int stringId2132083305 = 2132083305;

        @StringRes
        public static final int stringId2132083306 = 2132083306;

        @StringRes
        public static final int stringId2132083307 = 2132083307;

        @StringRes
        public static final int stringId2132083308 = 2132083308;

        @StringRes
        public static final int stringId2132083309 = 2132083309;

        @StringRes
        public static final int stringId2132083310 = 2132083310;

        @StringRes
        public static final int stringId2132083311 = 2132083311;

        /**
         * The lower block of this pair, 2132083260 to 2132083285. It fills the numbers between the
         * end of the first upper block (2132083259) and the start of the block just above
         * (2132083286).
         */
        @StringRes
        public static final int stringId2132083260 = 2132083260;

        @StringRes
        public static final int stringId2132083261 = 2132083261;

        @StringRes
        public static final int stringId2132083262 = 2132083262;

        @StringRes
        public static final int stringId2132083263 = 2132083263;

        @StringRes
        public static final int stringId2132083264 = 2132083264;

        @StringRes
        public static final int stringId2132083265 = 2132083265;

        @StringRes
        public static final int stringId2132083266 = 2132083266;

        @StringRes
        public static final int stringId2132083267 = 2132083267;

        @StringRes
        public static final int stringId2132083268 = 2132083268;

        @StringRes
        public static final int stringId2132083269 = 2132083269;

        @StringRes
        public static final int stringId2132083270 = 2132083270;

        @StringRes
        public static final int stringId2132083271 = 2132083271;

        @StringRes
        public static final int stringId2132083272 = 2132083272;

        @StringRes
        public static final int stringId2132083273 = 2132083273;

        @StringRes
        public static final int stringId2132083274 = 2132083274;

        @StringRes
        public static final int stringId2132083275 = 2132083275;

        @StringRes
        public static final int stringId2132083276 = 2132083276;

        @StringRes
        public static final int stringId2132083277 = 2132083277;

        @StringRes
        public static final int stringId2132083278 = 2132083278;

        @StringRes
        public static final int stringId2132083279 = 2132083279;

        @StringRes
        public static final int stringId2132083280 = 2132083280;

        @StringRes
        public static final int stringId2132083281 = 2132083281;

        @StringRes
        public static final int stringId2132083282 = 2132083282;

        @StringRes
        public static final int stringId2132083283 = 2132083283;

        @StringRes
        public static final int stringId2132083284 = 2132083284;

        @StringRes
        public static final int stringId2132083285 = 2132083285;

        /**
         * The third single value, 2132082699. After it comes the upper block 2132083338 to
         * 2132083363, then the lower block 2132083312 to 2132083337.
         */
        @StringRes
        public static final int stringId2132082699 = 2132082699;

        @StringRes
        public static final int stringId2132083338 = 2132083338;

        @StringRes
        public static final int stringId2132083339 = 2132083339;

        @StringRes
        public static final int stringId2132083340 = 2132083340;

        @StringRes
        public static final int stringId2132083341 = 2132083341;

        @StringRes
        public static final int stringId2132083342 = 2132083342;

        @StringRes
        public static final int stringId2132083343 = 2132083343;

        @StringRes
        public static final int stringId2132083344 = 2132083344;

        @StringRes
        public static final int stringId2132083345 = 2132083345;

        @StringRes
        public static final int stringId2132083346 = 2132083346;

        @StringRes
        public static final int stringId2132083347 = 2132083347;

        @StringRes
        public static final int stringId2132083348 = 2132083348;

        @StringRes
        public static final int stringId2132083349 = 2132083349;

        @StringRes
        public static final int stringId2132083350 = 2132083350;

        @StringRes
        public static final int stringId2132083351 = 2132083351;

        @StringRes
        public static final int stringId2132083352 = 2132083352;

        @StringRes
        public static final int stringId2132083353 = 2132083353;

        @StringRes
        public static final int stringId2132083354 = 2132083354;

        @StringRes
        public static final int stringId2132083355 = 2132083355;

        @StringRes
        public static final int stringId2132083356 = 2132083356;

        @StringRes
        public static final int stringId2132083357 = 2132083357;

        @StringRes
        public static final int stringId2132083358 = 2132083358;

        @StringRes
        public static final int stringId2132083359 = 2132083359;

        @StringRes
        public static final int stringId2132083360 = 2132083360;

        @StringRes
        public static final int stringId2132083361 = 2132083361;

        @StringRes
        public static final int stringId2132083362 = 2132083362;

        @StringRes
        public static final int stringId2132083363 = 2132083363;

        /**
         * A lower block again starts exactly twenty-six below the upper block before it.
         * 2132083338 minus 26 gives 2132083312, and this block ends at 2132083337, right below
         * 2132083338.
         */
        @StringRes
        public static final int stringId2132083312 = 2132083312;

        @StringRes
        public static final int stringId2132083313 = 2132083313;

        @StringRes
        public static final int stringId2132083314 = 2132083314;

        @StringRes
        public static final int stringId2132083315 = 2132083315;

        @StringRes
        public static final int stringId2132083316 = 2132083316;

        @StringRes
        public static final int stringId2132083317 = 2132083317;

        @StringRes
        public static final int stringId2132083318 = 2132083318;

        @StringRes
        public static final int stringId2132083319 = 2132083319;

        @StringRes
        public static final int stringId2132083320 = 2132083320;

        @StringRes
        public static final int stringId2132083321 = 2132083321;

        @StringRes
        public static final int stringId2132083322 = 2132083322;

        @StringRes
        public static final int stringId2132083323 = 2132083323;

        @StringRes
        public static final int stringId2132083324 = 2132083324;

        @StringRes
        public static final int stringId2132083325 = 2132083325;

        @StringRes
        public static final int stringId2132083326 = 2132083326;

        @StringRes
        public static final int stringId2132083327 = 2132083327;

        @StringRes
        public static final int stringId2132083328 = 2132083328;

        @StringRes
        public static final int stringId2132083329 = 2132083329;

        @StringRes
        public static final int stringId2132083330 = 2132083330;

        @StringRes
        public static final int stringId2132083331 = 2132083331;

        @StringRes
        public static final int stringId2132083332 = 2132083332;

        @StringRes
        public static final int stringId2132083333 = 2132083333;

        @StringRes
        public static final int stringId2132083334 = 2132083334;

        @StringRes
        public static final int stringId2132083335 = 2132083335;

        @StringRes
        public static final int stringId2132083336 = 2132083336;

        @StringRes
        public static final int stringId2132083337 = 2132083337;

        /**
         * The fourth single value, 2132082700. It comes before the upper block starting at
         * 2132083390 and the lower block starting at 2132083364.
         */
        @StringRes
        public static final int stringId2132082700 = 2132082700;

        @StringRes
        public static final int stringId2132083390 = 2132083390;

        @StringRes
        public static final int stringId2132083391 = 2132083391;

        @StringRes
        public static final int stringId2132083392 = 2132083392;

        @StringRes
        public static final int stringId2132083393 = 2132083393;

        @StringRes
        public static final int stringId2132083394 = 2132083394;

        @StringRes
        public static final int stringId2132083395 = 2132083395;

        @StringRes
        public static final int stringId2132083396 = 2132083396;

        @StringRes
        public static final int stringId2132083397 = 2132083397;

        @StringRes
        public static final int stringId2132083398 = 2132083398;

        @StringRes
        public static final int stringId2132083399 = 2132083399;

        @StringRes
        public static final int stringId2132083400 = 2132083400;

        @StringRes
        public static final int stringId2132083401 = 2132083401;

        @StringRes
        public static final int stringId2132083402 = 2132083402;

        @StringRes
        public static final int stringId2132083403 = 2132083403;

        @StringRes
        public static final int stringId2132083404 = 2132083404;

        @StringRes
        public static final int stringId2132083405 = 2132083405;

        @StringRes
        public static final int stringId2132083406 = 2132083406;

        @StringRes
        public static final int stringId2132083407 = 2132083407;

        @StringRes
        public static final int stringId2132083408 = 2132083408;

        @StringRes
        public static final int stringId2132083409 = 2132083409;

        @StringRes
        public static final int stringId2132083410 = 2132083410;

        @StringRes
        public static final int stringId2132083411 = 2132083411;

        @StringRes
        public static final int stringId2132083412 = 2132083412;

        @StringRes
        public static final int stringId2132083413 = 2132083413;

        @StringRes
        public static final int stringId2132083414 = 2132083414;

        @StringRes
        public static final int stringId2132083415 = 2132083415;

        /**
         * The lower block 2132083364 to 2132083389. Its last value sits right below 2132083390,
         * the first value of the upper block just above it in the source.
         */
        @StringRes
        public static final int stringId2132083364 = 2132083364;

        @StringRes
        public static final int stringId2132083365 = 2132083365;

        @StringRes
        public static final int stringId2132083366 = 2132083366;

        @StringRes
        public static final int stringId2132083367 = 2132083367;

        @StringRes
        public static final int stringId2132083368 = 2132083368;

        @StringRes
        public static final int stringId2132083369 = 2132083369;

        @StringRes
        public static final int stringId2132083370 = 2132083370;

        @StringRes
        public static final int stringId2132083371 = 2132083371;

        @StringRes
        public static final int stringId2132083372 = 2132083372;

        @StringRes
        public static final int stringId2132083373 = 2132083373;

        @StringRes
        public static final int stringId2132083374 = 2132083374;

        @StringRes
        public static final int stringId2132083375 = 2132083375;

        @StringRes
        public static final int stringId2132083376 = 2132083376;

        @StringRes
        public static final int stringId2132083377 = 2132083377;

        @StringRes
        public static final int stringId2132083378 = 2132083378;

        @StringRes
        public static final int stringId2132083379 = 2132083379;

        @StringRes
        public static final int stringId2132083380 = 2132083380;

        @StringRes
        public static final int stringId2132083381 = 2132083381;

        @StringRes
        public static final int stringId2132083382 = 2132083382;

        @StringRes
        public static final int stringId2132083383 = 2132083383;

        @StringRes
        public static final int stringId2132083384 = 2132083384;

        @StringRes
        public static final int stringId2132083385 = 2132083385;

        @StringRes
        public static final int stringId2132083386 = 2132083386;

        @StringRes
        public static final int stringId2132083387 = 2132083387;

        @StringRes
        public static final int stringId2132083388 = 2132083388;

        @StringRes
        public static final int stringId2132083389 = 2132083389;

        /**
         * The fifth single value, 2132082701. It opens the pair made of the upper block 2132083442
         * to 2132083467 and the lower block 2132083416 to 2132083441.
         */
        @StringRes
        public static final int stringId2132082701 = 2132082701;

        @StringRes
        public static final int stringId2132083442 = 2132083442;

        @StringRes
        public static final int stringId2132083443 = 2132083443;

        @StringRes
        public static final int stringId2132083444 = 2132083444;

        @StringRes
        public static final int stringId2132083445 = 2132083445;

        @StringRes
        public static final int stringId2132083446 = 2132083446;

        @StringRes
        public static final int stringId2132083447 = 2132083447;

        @StringRes
        public static final int stringId2132083448 = 2132083448;

        @StringRes
        public static final int stringId2132083449 = 2132083449;

        @StringRes
        public static final int stringId2132083450 = 2132083450;

        @StringRes
        public static final int stringId2132083451 = 2132083451;

        @StringRes
        public static final int stringId2132083452 = 2132083452;

        @StringRes
        public static final int stringId2132083453 = 2132083453;

        @StringRes
        public static final int stringId2132083454 = 2132083454;

        @StringRes
        public static final int stringId2132083455 = 2132083455;

        @StringRes
        public static final int stringId2132083456 = 2132083456;

        @StringRes
        public static final int stringId2132083457 = 2132083457;

        @StringRes
        public static final int stringId2132083458 = 2132083458;

        @StringRes
        public static final int stringId2132083459 = 2132083459;

        @StringRes
        public static final int stringId2132083460 = 2132083460;

        @StringRes
        public static final int stringId2132083461 = 2132083461;

        @StringRes
        public static final int stringId2132083462 = 2132083462;

        @StringRes
        public static final int stringId2132083463 = 2132083463;

        @StringRes
        public static final int stringId2132083464 = 2132083464;

        @StringRes
        public static final int stringId2132083465 = 2132083465;

        @StringRes
        public static final int stringId2132083466 = 2132083466;

        @StringRes
        public static final int stringId2132083467 = 2132083467;

        /**
         * The lower block 2132083416 to 2132083441. With this block in place, every number from
         * 2132083208 up to 2132083467 belongs to exactly one field.
         */
        @StringRes
        public static final int stringId2132083416 = 2132083416;

        @StringRes
        public static final int stringId2132083417 = 2132083417;

        @StringRes
        public static final int stringId2132083418 = 2132083418;

        @StringRes
        public static final int stringId2132083419 = 2132083419;

        @StringRes
        public static final int stringId2132083420 = 2132083420;

        @StringRes
        public static final int stringId2132083421 = 2132083421;

        @StringRes
        public static final int stringId2132083422 = 2132083422;

        @StringRes
        public static final int stringId2132083423 = 2132083423;

        @StringRes
        public static final int stringId2132083424 = 2132083424;

        @StringRes
        public static final int stringId2132083425 = 2132083425;

        @StringRes
        public static final int stringId2132083426 = 2132083426;

        @StringRes
        public static final int stringId2132083427 = 2132083427;

        @StringRes
        public static final int stringId2132083428 = 2132083428;

        @StringRes
        public static final int stringId2132083429 = 2132083429;

        @StringRes
        public static final int stringId2132083430 = 2132083430;

        @StringRes
        public static final int stringId2132083431 = 2132083431;

        @StringRes
        public static final int stringId2132083432 = 2132083432;

        @StringRes
        public static final int stringId2132083433 = 2132083433;

        @StringRes
        public static final int stringId2132083434 = 2132083434;

        @StringRes
        public static final int stringId2132083435 = 2132083435;

        @StringRes
        public static final int stringId2132083436 = 2132083436;

        @StringRes
        public static final int stringId2132083437 = 2132083437;

        @StringRes
        public static final int stringId2132083438 = 2132083438;

        @StringRes
        public static final int stringId2132083439 = 2132083439;

        @StringRes
        public static final int stringId2132083440 = 2132083440;

        @StringRes
        public static final int stringId2132083441 = 2132083441;

        /**
         * The sixth single value, 2132082702. It comes before the upper block 2132083494 to
         * 2132083519 and the lower block 2132083468 to 2132083493.
         */
        @StringRes
        public static final int stringId2132082702 = 2132082702;

        @StringRes
        public static final int stringId2132083494 = 2132083494;

        @StringRes
        public static final int stringId2132083495 = 2132083495;

        @StringRes
        public static final int stringId2132083496 = 2132083496;

        @StringRes
        public static final int stringId2132083497 = 2132083497;

        @StringRes
        public static final int stringId2132083498 = 2132083498;

        @StringRes
        public static final int stringId2132083499 = 2132083499;

        @StringRes
        public static final int stringId2132083500 = 2132083500;

        @StringRes
        public static final int stringId2132083501 = 2132083501;

        @StringRes
        public static final int stringId2132083502 = 2132083502;

        @StringRes
        public static final int stringId2132083503 = 2132083503;

        @StringRes
        public static final int stringId2132083504 = 2132083504;

        @StringRes
        public static final int stringId2132083505 = 2132083505;

        @StringRes
        public static final int stringId2132083506 = 2132083506;

        @StringRes
        public static final int stringId2132083507 = 2132083507;

        @StringRes
        public static final int stringId2132083508 = 2132083508;

        @StringRes
        public static final int stringId2132083509 = 2132083509;

        @StringRes
        public static final int stringId2132083510 = 2132083510;

        @StringRes
        public static final int stringId2132083511 = 2132083511;

        @StringRes
        public static final int stringId2132083512 = 2132083512;

        @StringRes
        public static final int stringId2132083513 = 2132083513;

        @StringRes
        public static final int stringId2132083514 = 2132083514;

        @StringRes
        public static final int stringId2132083515 = 2132083515;

        @StringRes
        public static final int stringId2132083516 = 2132083516;

        @StringRes
        public static final int stringId2132083517 = 2132083517;

        @StringRes
        public static final int stringId2132083518 = 2132083518;

        @StringRes
        public static final int stringId2132083519 = 2132083519;

        /**
         * The lower block 2132083468 to 2132083493. It starts right after 2132083467, the last
         * value of the upper block in the previous pair.
         */
        @StringRes
        public static final int stringId2132083468 = 2132083468;

        @StringRes
        public static final int stringId2132083469 = 2132083469;

        @StringRes
        public static final int stringId2132083470 = 2132083470;

        @StringRes
        public static final int stringId2132083471 = 2132083471;

        @StringRes
        public static final int stringId2132083472 = 2132083472;

        @StringRes
        public static final int stringId2132083473 = 2132083473;

        @StringRes
        public static final int stringId2132083474 = 2132083474;

        @StringRes
        public static final int stringId2132083475 = 2132083475;

        @StringRes
        public static final int stringId2132083476 = 2132083476;

        @StringRes
        public static final int stringId2132083477 = 2132083477;

        @StringRes
        public static final int stringId2132083478 = 2132083478;

        @StringRes
        public static final int stringId2132083479 = 2132083479;

        @StringRes
        public static final int stringId2132083480 = 2132083480;

        @StringRes
        public static final int stringId2132083481 = 2132083481;

        @StringRes
        public static final int stringId2132083482 = 2132083482;

        @StringRes
        public static final int stringId2132083483 = 2132083483;

        @StringRes
        public static final int stringId2132083484 = 2132083484;

        @StringRes
        public static final int stringId2132083485 = 2132083485;

        @StringRes
        public static final int stringId2132083486 = 2132083486;

        @StringRes
        public static final int stringId2132083487 = 2132083487;

        @StringRes
        public static final int stringId2132083488 = 2132083488;

        @StringRes
        public static final int stringId2132083489 = 2132083489;

        @StringRes
        public static final int stringId2132083490 = 2132083490;

        @StringRes
        public static final int stringId2132083491 = 2132083491;

        @StringRes
        public static final int stringId2132083492 = 2132083492;

        @StringRes
        public static final int stringId2132083493 = 2132083493;

        /**
         * The seventh single value, 2132082703. The upper block after it runs from 2132083546 to
         * 2132083571, and the lower block from 2132083520 to 2132083545.
         */
        @StringRes
        public static final int stringId2132082703 = 2132082703;

        @StringRes
        public static final int stringId2132083546 = 2132083546;

        @StringRes
        public static final int stringId2132083547 = 2132083547;

        @StringRes
        public static final int stringId2132083548 = 2132083548;

        @StringRes
        public static final int stringId2132083549 = 2132083549;

        @StringRes
        public static final int stringId2132083550 = 2132083550;

        @StringRes
        public static final int stringId2132083551 = 2132083551;

        @StringRes
        public static final int stringId2132083552 = 2132083552;

        @StringRes
        public static final int stringId2132083553 = 2132083553;

        @StringRes
        public static final int stringId2132083554 = 2132083554;

        @StringRes
        public static final int stringId2132083555 = 2132083555;

        @StringRes
        public static final int stringId2132083556 = 2132083556;

        @StringRes
        public static final int stringId2132083557 = 2132083557;

        @StringRes
        public static final int stringId2132083558 = 2132083558;

        @StringRes
        public static final int stringId2132083559 = 2132083559;

        @StringRes
        public static final int stringId2132083560 = 2132083560;

        @StringRes
        public static final int stringId2132083561 = 2132083561;

        @StringRes
        public static final int stringId2132083562 = 2132083562;

        @StringRes
        public static final int stringId2132083563 = 2132083563;

        @StringRes
        public static final int stringId2132083564 = 2132083564;

        @StringRes
        public static final int stringId2132083565 = 2132083565;

        @StringRes
        public static final int stringId2132083566 = 2132083566;

        @StringRes
        public static final int stringId2132083567 = 2132083567;

        @StringRes
        public static final int stringId2132083568 = 2132083568;

        @StringRes
        public static final int stringId2132083569 = 2132083569;

        @StringRes
        public static final int stringId2132083570 = 2132083570;

        @StringRes
        public static final int stringId2132083571 = 2132083571;

        /**
         * The lower block 2132083520 to 2132083545, twenty-six values, starting right after
         * 2132083519.
         */
        @StringRes
        public static final int stringId2132083520 = 2132083520;

        @StringRes
        public static final int stringId2132083521 = 2132083521;

        @StringRes
        public static final int stringId2132083522 = 2132083522;

        @StringRes
        public static final int stringId2132083523 = 2132083523;

        @StringRes
        public static final int stringId2132083524 = 2132083524;

        @StringRes
        public static final int stringId2132083525 = 2132083525;

        @StringRes
        public static final int stringId2132083526 = 2132083526;

        @StringRes
        public static final int stringId2132083527 = 2132083527;

        @StringRes
        public static final int stringId2132083528 = 2132083528;

        @StringRes
        public static final int stringId2132083529 = 2132083529;

        @StringRes
        public static final int stringId2132083530 = 2132083530;

        @StringRes
        public static final int stringId2132083531 = 2132083531;

        @StringRes
        public static final int stringId2132083532 = 2132083532;

        @StringRes
        public static final int stringId2132083533 = 2132083533;

        @StringRes
        public static final int stringId2132083534 = 2132083534;

        @StringRes
        public static final int stringId2132083535 = 2132083535;

        @StringRes
        public static final int stringId2132083536 = 2132083536;

        @StringRes
        public static final int stringId2132083537 = 2132083537;

        @StringRes
        public static final int stringId2132083538 = 2132083538;

        @StringRes
        public static final int stringId2132083539 = 2132083539;

        @StringRes
        public static final int stringId2132083540 = 2132083540;

        @StringRes
        public static final int stringId2132083541 = 2132083541;

        @StringRes
        public static final int stringId2132083542 = 2132083542;

        @StringRes
        public static final int stringId2132083543 = 2132083543;

        @StringRes
        public static final int stringId2132083544 = 2132083544;

        @StringRes
        public static final int stringId2132083545 = 2132083545;

        /**
         * The last single value, 2132082704. The values 2132082697 through 2132082704 are eight
         * consecutive numbers, one before each pair of blocks.
         */
        @StringRes
        public static final int stringId2132082704 = 2132082704;

        /**
         * The last full upper block, 2132083598 to 2132083623, starting fifty-two above 2132083546
         * like the blocks before it.
         */
        @StringRes
        public static final int stringId2132083598 = 2132083598;

        @StringRes
        public static final int stringId2132083599 = 2132083599;

        @StringRes
        public static final int stringId2132083600 = 2132083600;

        @StringRes
        public static final int stringId2132083601 = 2132083601;

        @StringRes
        public static final int stringId2132083602 = 2132083602;

        @StringRes
        public static final int stringId2132083603 = 2132083603;

        @StringRes
        public static final int stringId2132083604 = 2132083604;

        @StringRes
        public static final int stringId2132083605 = 2132083605;

        @StringRes
        public static final int stringId2132083606 = 2132083606;

        @StringRes
        public static final int stringId2132083607 = 2132083607;

        @StringRes
        public static final int stringId2132083608 = 2132083608;

        @StringRes
        public static final int stringId2132083609 = 2132083609;

        @StringRes
        public static final int stringId2132083610 = 2132083610;

        @StringRes
        public static final int stringId2132083611 = 2132083611;

        @StringRes
        public static final int stringId2132083612 = 2132083612;

        @StringRes
        public static final int stringId2132083613 = 2132083613;

        @StringRes
        public static final int stringId2132083614 = 2132083614;

        @StringRes
        public static final int stringId2132083615 = 2132083615;

        @StringRes
        public static final int stringId2132083616 = 2132083616;

        @StringRes
        public static final int stringId2132083617 = 2132083617;

        @StringRes
        public static final int stringId2132083618 = 2132083618;

        @StringRes
        public static final int stringId2132083619 = 2132083619;

        @StringRes
        public static final int stringId2132083620 = 2132083620;

        @StringRes
        public static final int stringId2132083621 = 2132083621;

        @StringRes
        public static final int stringId2132083622 = 2132083622;

        @StringRes
        public static final int stringId2132083623 = 2132083623;

        /**
         * Unlike the lower blocks before it, this one holds only fourteen values, 2132083572 to
         * 2132083585, and the class ends with it. The numbers 2132083586 to 2132083597, between
         * its end and the upper block above, do not appear in this class. Across all 422 fields,
         * no two share a value.
         */
        @StringRes
        public static final int stringId2132083572 = 2132083572;

        @StringRes
        public static final int stringId2132083573 = 2132083573;

        @StringRes
        public static final int stringId2132083574 = 2132083574;

        @StringRes
        public static final int stringId2132083575 = 2132083575;

        @StringRes
        public static final int stringId2132083576 = 2132083576;

        @StringRes
        public static final int stringId2132083577 = 2132083577;

        @StringRes
        public static final int stringId2132083578 = 2132083578;

        @StringRes
        public static final int stringId2132083579 = 2132083579;

        @StringRes
        public static final int stringId2132083580 = 2132083580;

        @StringRes
        public static final int stringId2132083581 = 2132083581;

        @StringRes
        public static final int stringId2132083582 = 2132083582;

        @StringRes
        public static final int stringId2132083583 = 2132083583;

        @StringRes
        public static final int stringId2132083584 = 2132083584;

        /**
         * The last field, 2132083585. It is the last value in the source order but not the largest
         * in the class: that is 2132083623, in the block above. All the values here fit well
         * inside Java's int range, whose maximum is 2147483647.
         */
        @StringRes
        public static final int stringId2132083585 = 2132083585;
    }
}

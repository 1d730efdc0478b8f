/*
 * Gives drawable resource ids stable Java names as int constants, all held in the nested
 * DrawableIds class, so other code can pass a named field wherever a drawable id is expected. Some
 * fields alias entries of the imported R.drawable table, so their values come from that table when
 * this class is compiled. All the rest are integer literals equal to the digits in their own field
 * names. Every field is public static final and annotated @DrawableRes, so there is no mutable
 * state, no method and no call order to respect; callers only read constants. The literal fields
 * are compile-time constants, so code that reads them gets the number copied into its own class
 * files, and changing a literal here means recompiling those users as well.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.DrawableRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Has no fields or methods of its own; the nested DrawableIds class carries every constant, so
 * callers write ResourceIds.DrawableIds.someName, a static access that needs no instance of either
 * class.
 */
public final class ResourceIds {
    /**
     * drawable资源id
     */
    public static final class DrawableIds {
        @DrawableRes
        public static final int avdHidePassword2 = R.drawable.$avd_hide_password__2;
        /**
         * Java accepts '$' inside an identifier, so the R field name compiles exactly as written;
         * the local name drops the '$' and the underscores but still points at the matching R
         * entry.
         */
        @DrawableRes
        public static final int avdShowPassword2 = R.drawable.$avd_show_password__2;
        /**
         * From here on, apart from a few named aliases, each value is a plain int literal equal to
         * the digits in its field name, e.g. resource2131232210 holds 2131232210. Field names in a
         * class must be unique, so no two literal fields can hold the same number. This first run
         * climbs by one from 2131232210 to 2131232227, which is 18 fields.
         */
        @DrawableRes
        public static final int resource2131232210 = 2131232210;
        @DrawableRes
        public static final int resource2131232211 = 2131232211;
        @DrawableRes
        public static final int resource2131232212 = 2131232212;
        @DrawableRes
        public static final int resource2131232213 = 2131232213;
        @DrawableRes
        public static final int resource2131232214 = 2131232214;
        @DrawableRes
        public static final int resource2131232215 = 2131232215;
        @DrawableRes
        public static final int resource2131232216 = 2131232216;
        @DrawableRes
        public static final int resource2131232217 = 2131232217;
        @DrawableRes
        public static final int resource2131232218 = 2131232218;
        @DrawableRes
        public static final int resource2131232219 = 2131232219;
        @DrawableRes
        public static final int resource2131232220 = 2131232220;
        @DrawableRes
        public static final int resource2131232221 = 2131232221;
        @DrawableRes
        public static final int resource2131232222 = 2131232222;
        @DrawableRes
        public static final int resource2131232223 = 2131232223;
        @DrawableRes
        public static final int resource2131232224 = 2131232224;
        @DrawableRes
        public static final int resource2131232225 = 2131232225;
        @DrawableRes
        public static final int resource2131232226 = 2131232226;
        @DrawableRes
        public static final int resource2131232227 = 2131232227;
        /**
         * This run starts lower, at 2131232176, and climbs by one to 2131232201, 26 fields.
         * Declaration order is not numeric order. That does not affect any value, because no
         * initializer in the class reads another field.
         */
        @DrawableRes
        public static final int resource2131232176 = 2131232176;
        @DrawableRes
        public static final int resource2131232177 = 2131232177;
        @DrawableRes
        public static final int resource2131232178 = 2131232178;
        @DrawableRes
        public static final int resource2131232179 = 2131232179;
        @DrawableRes
        public static final int resource2131232180 = 2131232180;
        @DrawableRes
        public static final int resource2131232181 = 2131232181;
        @DrawableRes
        public static final int resource2131232182 = 2131232182;
        @DrawableRes
        public static final int resource2131232183 = 2131232183;
        @DrawableRes
        public static final int resource2131232184 = 2131232184;
        @DrawableRes
        public static final int resource2131232185 = 2131232185;
        @DrawableRes
        public static final int resource2131232186 = 2131232186;
        @DrawableRes
        public static final int resource2131232187 = 2131232187;
        @DrawableRes
        public static final int resource2131232188 = 2131232188;
        @DrawableRes
        public static final int resource2131232189 = 2131232189;
        @DrawableRes
        public static final int resource2131232190 = 2131232190;
        @DrawableRes
        public static final int resource2131232191 = 2131232191;
        @DrawableRes
        public static final int resource2131232192 = 2131232192;
        @DrawableRes
        public static final int resource2131232193 = 2131232193;
        @DrawableRes
        public static final int resource2131232194 = 2131232194;
        @DrawableRes
        public static final int resource2131232195 = 2131232195;
        @DrawableRes
        public static final int resource2131232196 = 2131232196;
        @DrawableRes
        public static final int resource2131232197 = 2131232197;
        @DrawableRes
        public static final int resource2131232198 = 2131232198;
        @DrawableRes
        public static final int resource2131232199 = 2131232199;
        @DrawableRes
        public static final int resource2131232200 = 2131232200;
        @DrawableRes
        public static final int resource2131232201 = 2131232201;
        /**
         * clearIcon aliases R.drawable.abc_ic_clear_material, so to make it name a different
         * drawable you edit the R reference. The literal fields around it have no link to R and
         * change only when their number is edited.
         */
        @DrawableRes
        public static final int clearIcon = R.drawable.abc_ic_clear_material;
        /**
         * After each named alias the literals come as two runs of 26. This upper run spans
         * 2131232254 to 2131232279, and the next run spans the 26 values just below it, 2131232228
         * to 2131232253. Together the two runs cover 52 consecutive values, 2131232228 through
         * 2131232279.
         */
        @DrawableRes
        public static final int resource2131232254 = 2131232254;
        @DrawableRes
        public static final int resource2131232255 = 2131232255;
        @DrawableRes
        public static final int resource2131232256 = 2131232256;
        @DrawableRes
        public static final int resource2131232257 = 2131232257;
        @DrawableRes
        public static final int resource2131232258 = 2131232258;
        @DrawableRes
        public static final int resource2131232259 = 2131232259;
        @DrawableRes
        public static final int resource2131232260 = 2131232260;
        @DrawableRes
        public static final int resource2131232261 = 2131232261;
        @DrawableRes
        public static final int resource2131232262 = 2131232262;
        @DrawableRes
        public static final int resource2131232263 = 2131232263;
        @DrawableRes
        public static final int resource2131232264 = 2131232264;
        @DrawableRes
        public static final int resource2131232265 = 2131232265;
        @DrawableRes
        public static final int resource2131232266 = 2131232266;
        @DrawableRes
        public static final int resource2131232267 = 2131232267;
        @DrawableRes
        public static final int resource2131232268 = 2131232268;
        @DrawableRes
        public static final int resource2131232269 = 2131232269;
        @DrawableRes
        public static final int resource2131232270 = 2131232270;
        @DrawableRes
        public static final int resource2131232271 = 2131232271;
        @DrawableRes
        public static final int resource2131232272 = 2131232272;
        @DrawableRes
        public static final int resource2131232273 = 2131232273;
        @DrawableRes
        public static final int resource2131232274 = 2131232274;
        @DrawableRes
        public static final int resource2131232275 = 2131232275;
        @DrawableRes
        public static final int resource2131232276 = 2131232276;
        @DrawableRes
        public static final int resource2131232277 = 2131232277;
        @DrawableRes
        public static final int resource2131232278 = 2131232278;
        @DrawableRes
        public static final int resource2131232279 = 2131232279;
        /**
         * This is the lower half of the pair: 2131232228 + 25 = 2131232253, so its last field sits
         * directly below 2131232254, where the run above began.
         */
        @DrawableRes
        public static final int resource2131232228 = 2131232228;
        @DrawableRes
        public static final int resource2131232229 = 2131232229;
        @DrawableRes
        public static final int resource2131232230 = 2131232230;
        @DrawableRes
        public static final int resource2131232231 = 2131232231;
        @DrawableRes
        public static final int resource2131232232 = 2131232232;
        @DrawableRes
        public static final int resource2131232233 = 2131232233;
        @DrawableRes
        public static final int resource2131232234 = 2131232234;
        @DrawableRes
        public static final int resource2131232235 = 2131232235;
        @DrawableRes
        public static final int resource2131232236 = 2131232236;
        @DrawableRes
        public static final int resource2131232237 = 2131232237;
        @DrawableRes
        public static final int resource2131232238 = 2131232238;
        @DrawableRes
        public static final int resource2131232239 = 2131232239;
        @DrawableRes
        public static final int resource2131232240 = 2131232240;
        @DrawableRes
        public static final int resource2131232241 = 2131232241;
        @DrawableRes
        public static final int resource2131232242 = 2131232242;
        @DrawableRes
        public static final int resource2131232243 = 2131232243;
        @DrawableRes
        public static final int resource2131232244 = 2131232244;
        @DrawableRes
        public static final int resource2131232245 = 2131232245;
        @DrawableRes
        public static final int resource2131232246 = 2131232246;
        @DrawableRes
        public static final int resource2131232247 = 2131232247;
        @DrawableRes
        public static final int resource2131232248 = 2131232248;
        @DrawableRes
        public static final int resource2131232249 = 2131232249;
        @DrawableRes
        public static final int resource2131232250 = 2131232250;
        @DrawableRes
        public static final int resource2131232251 = 2131232251;
        @DrawableRes
        public static final int resource2131232252 = 2131232252;
        @DrawableRes
        public static final int resource2131232253 = 2131232253;
        /**
         * commitSearchIcon aliases R.drawable.abc_ic_commit_search_api_mtrl_alpha. It separates
         * groups of literals but plays no part in their numbering: the literal just before it is
         * 2131232253 and the next one after it is 2131232306.
         */
        @DrawableRes
        public static final int commitSearchIcon = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
        /**
         * This upper run covers 2131232306 through 2131232331, 26 fields. It starts 52 above the
         * previous upper start of 2131232254, which is the width of one pair of runs.
         */
        @DrawableRes
        public static final int resource2131232306 = 2131232306;
        @DrawableRes
        public static final int resource2131232307 = 2131232307;
        @DrawableRes
        public static final int resource2131232308 = 2131232308;
        @DrawableRes
        public static final int resource2131232309 = 2131232309;
        @DrawableRes
        public static final int resource2131232310 = 2131232310;
        @DrawableRes
        public static final int resource2131232311 = 2131232311;
        @DrawableRes
        public static final int resource2131232312 = 2131232312;
        @DrawableRes
        public static final int resource2131232313 = 2131232313;
        @DrawableRes
        public static final int resource2131232314 = 2131232314;
        @DrawableRes
        public static final int resource2131232315 = 2131232315;
        @DrawableRes
        public static final int resource2131232316 = 2131232316;
        @DrawableRes
        public static final int resource2131232317 = 2131232317;
        @DrawableRes
        public static final int resource2131232318 = 2131232318;
        @DrawableRes
        public static final int resource2131232319 = 2131232319;
        @DrawableRes
        public static final int resource2131232320 = 2131232320;
        @DrawableRes
        public static final int resource2131232321 = 2131232321;
        @DrawableRes
        public static final int resource2131232322 = 2131232322;
        @DrawableRes
        public static final int resource2131232323 = 2131232323;
        @DrawableRes
        public static final int resource2131232324 = 2131232324;
        @DrawableRes
        public static final int resource2131232325 = 2131232325;
        @DrawableRes
        public static final int resource2131232326 = 2131232326;
        @DrawableRes
        public static final int resource2131232327 = 2131232327;
        @DrawableRes
        public static final int resource2131232328 = 2131232328;
        @DrawableRes
        public static final int resource2131232329 = 2131232329;
        @DrawableRes
        public static final int resource2131232330 = 2131232330;
        @DrawableRes
        public static final int resource2131232331 = 2131232331;
        /**
         * This lower run, 2131232280 to 2131232305, begins right after 2131232279, the top value
         * of the previous pair. The literals from 2131232228 to 2131232331 therefore form one
         * unbroken range.
         */
        @DrawableRes
        public static final int resource2131232280 = 2131232280;
        @DrawableRes
        public static final int resource2131232281 = 2131232281;
        @DrawableRes
        public static final int resource2131232282 = 2131232282;
        @DrawableRes
        public static final int resource2131232283 = 2131232283;
        @DrawableRes
        public static final int resource2131232284 = 2131232284;
        @DrawableRes
        public static final int resource2131232285 = 2131232285;
        @DrawableRes
        public static final int resource2131232286 = 2131232286;
        @DrawableRes
        public static final int resource2131232287 = 2131232287;
        @DrawableRes
        public static final int resource2131232288 = 2131232288;
        @DrawableRes
        public static final int resource2131232289 = 2131232289;
        @DrawableRes
        public static final int resource2131232290 = 2131232290;
        @DrawableRes
        public static final int resource2131232291 = 2131232291;
        @DrawableRes
        public static final int resource2131232292 = 2131232292;
        @DrawableRes
        public static final int resource2131232293 = 2131232293;
        @DrawableRes
        public static final int resource2131232294 = 2131232294;
        @DrawableRes
        public static final int resource2131232295 = 2131232295;
        @DrawableRes
        public static final int resource2131232296 = 2131232296;
        @DrawableRes
        public static final int resource2131232297 = 2131232297;
        @DrawableRes
        public static final int resource2131232298 = 2131232298;
        @DrawableRes
        public static final int resource2131232299 = 2131232299;
        @DrawableRes
        public static final int resource2131232300 = 2131232300;
        @DrawableRes
        public static final int resource2131232301 = 2131232301;
        @DrawableRes
        public static final int resource2131232302 = 2131232302;
        @DrawableRes
        public static final int resource2131232303 = 2131232303;
        @DrawableRes
        public static final int resource2131232304 = 2131232304;
        @DrawableRes
        public static final int resource2131232305 = 2131232305;
        /**
         * goSearchIcon aliases R.drawable.abc_ic_go_search_api_material. The unique-name rule
         * guarantees distinct values only among the literal fields; this class cannot show whether
         * an alias's number also appears among them.
         */
        @DrawableRes
        public static final int goSearchIcon = R.drawable.abc_ic_go_search_api_material;
        /**
         * This upper run covers 2131232358 to 2131232383. Each upper start is the previous upper
         * start plus 52; here 2131232306 + 52 = 2131232358.
         */
        @DrawableRes
        public static final int resource2131232358 = 2131232358;
        @DrawableRes
        public static final int resource2131232359 = 2131232359;
        @DrawableRes
        public static final int resource2131232360 = 2131232360;
        @DrawableRes
        public static final int resource2131232361 = 2131232361;
        @DrawableRes
        public static final int resource2131232362 = 2131232362;
        @DrawableRes
        public static final int resource2131232363 = 2131232363;
        @DrawableRes
        public static final int resource2131232364 = 2131232364;
        @DrawableRes
        public static final int resource2131232365 = 2131232365;
        @DrawableRes
        public static final int resource2131232366 = 2131232366;
        @DrawableRes
        public static final int resource2131232367 = 2131232367;
        @DrawableRes
        public static final int resource2131232368 = 2131232368;
        @DrawableRes
        public static final int resource2131232369 = 2131232369;
        @DrawableRes
        public static final int resource2131232370 = 2131232370;
        @DrawableRes
        public static final int resource2131232371 = 2131232371;
        @DrawableRes
        public static final int resource2131232372 = 2131232372;
        @DrawableRes
        public static final int resource2131232373 = 2131232373;
        @DrawableRes
        public static final int resource2131232374 = 2131232374;
        @DrawableRes
        public static final int resource2131232375 = 2131232375;
        @DrawableRes
        public static final int resource2131232376 = 2131232376;
        @DrawableRes
        public static final int resource2131232377 = 2131232377;
        @DrawableRes
        public static final int resource2131232378 = 2131232378;
        @DrawableRes
        public static final int resource2131232379 = 2131232379;
        @DrawableRes
        public static final int resource2131232380 = 2131232380;
        @DrawableRes
        public static final int resource2131232381 = 2131232381;
        @DrawableRes
        public static final int resource2131232382 = 2131232382;
        @DrawableRes
        public static final int resource2131232383 = 2131232383;
        /**
         * This lower run covers 2131232332 to 2131232357, starting one above 2131232331, where the
         * previous pair ended. When adding a literal, write the digits in the name and the value
         * by hand and keep them the same; the compiler never checks that they match.
         */
        @DrawableRes
        public static final int resource2131232332 = 2131232332;
        @DrawableRes
        public static final int resource2131232333 = 2131232333;
        @DrawableRes
        public static final int resource2131232334 = 2131232334;
        @DrawableRes
        public static final int resource2131232335 = 2131232335;
        @DrawableRes
        public static final int resource2131232336 = 2131232336;
        @DrawableRes
        public static final int resource2131232337 = 2131232337;
        @DrawableRes
        public static final int resource2131232338 = 2131232338;
        @DrawableRes
        public static final int resource2131232339 = 2131232339;
        @DrawableRes
        public static final int resource2131232340 = 2131232340;
        @DrawableRes
        public static final int resource2131232341 = 2131232341;
        @DrawableRes
        public static final int resource2131232342 = 2131232342;
        @DrawableRes
        public static final int resource2131232343 = 2131232343;
        @DrawableRes
        public static final int resource2131232344 = 2131232344;
        @DrawableRes
        public static final int resource2131232345 = 2131232345;
        @DrawableRes
        public static final int resource2131232346 = 2131232346;
        @DrawableRes
        public static final int resource2131232347 = 2131232347;
        @DrawableRes
        public static final int resource2131232348 = 2131232348;
        @DrawableRes
        public static final int resource2131232349 = 2131232349;
        @DrawableRes
        public static final int resource2131232350 = 2131232350;
        @DrawableRes
        public static final int resource2131232351 = 2131232351;
        @DrawableRes
        public static final int resource2131232352 = 2131232352;
        @DrawableRes
        public static final int resource2131232353 = 2131232353;
        @DrawableRes
        public static final int resource2131232354 = 2131232354;
        @DrawableRes
        public static final int resource2131232355 = 2131232355;
        @DrawableRes
        public static final int resource2131232356 = 2131232356;
        @DrawableRes
        public static final int resource2131232357 = 2131232357;
        /**
         * menuCopyIcon aliases R.drawable.abc_ic_menu_copy_mtrl_am_alpha. It is read like every
         * other field here, as a static final int that cannot be reassigned.
         */
        @DrawableRes
        public static final int menuCopyIcon = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
        /**
         * This upper run covers 2131232410 to 2131232435, 26 fields, starting at 2131232358 + 52 =
         * 2131232410.
         */
        @DrawableRes
        public static final int resource2131232410 = 2131232410;
        @DrawableRes
        public static final int resource2131232411 = 2131232411;
        @DrawableRes
        public static final int resource2131232412 = 2131232412;
        @DrawableRes
        public static final int resource2131232413 = 2131232413;
        @DrawableRes
        public static final int resource2131232414 = 2131232414;
        @DrawableRes
        public static final int resource2131232415 = 2131232415;
        @DrawableRes
        public static final int resource2131232416 = 2131232416;
        @DrawableRes
        public static final int resource2131232417 = 2131232417;
        @DrawableRes
        public static final int resource2131232418 = 2131232418;
        @DrawableRes
        public static final int resource2131232419 = 2131232419;
        @DrawableRes
        public static final int resource2131232420 = 2131232420;
        @DrawableRes
        public static final int resource2131232421 = 2131232421;
        @DrawableRes
        public static final int resource2131232422 = 2131232422;
        @DrawableRes
        public static final int resource2131232423 = 2131232423;
        @DrawableRes
        public static final int resource2131232424 = 2131232424;
        @DrawableRes
        public static final int resource2131232425 = 2131232425;
        @DrawableRes
        public static final int resource2131232426 = 2131232426;
        @DrawableRes
        public static final int resource2131232427 = 2131232427;
        @DrawableRes
        public static final int resource2131232428 = 2131232428;
        @DrawableRes
        public static final int resource2131232429 = 2131232429;
        @DrawableRes
        public static final int resource2131232430 = 2131232430;
        @DrawableRes
        public static final int resource2131232431 = 2131232431;
        @DrawableRes
        public static final int resource2131232432 = 2131232432;
        @DrawableRes
        public static final int resource2131232433 = 2131232433;
        @DrawableRes
        public static final int resource2131232434 = 2131232434;
        @DrawableRes
        public static final int resource2131232435 = 2131232435;
        /**
         * This lower run covers 2131232384 to 2131232409. Together with the run above, the pair
         * fills 2131232384 through 2131232435 with no value left out.
         */
        @DrawableRes
        public static final int resource2131232384 = 2131232384;
        @DrawableRes
        public static final int resource2131232385 = 2131232385;
        @DrawableRes
        public static final int resource2131232386 = 2131232386;
        @DrawableRes
        public static final int resource2131232387 = 2131232387;
        @DrawableRes
        public static final int resource2131232388 = 2131232388;
        @DrawableRes
        public static final int resource2131232389 = 2131232389;
        @DrawableRes
        public static final int resource2131232390 = 2131232390;
        @DrawableRes
        public static final int resource2131232391 = 2131232391;
        @DrawableRes
        public static final int resource2131232392 = 2131232392;
        @DrawableRes
        public static final int resource2131232393 = 2131232393;
        @DrawableRes
        public static final int resource2131232394 = 2131232394;
        @DrawableRes
        public static final int resource2131232395 = 2131232395;
        @DrawableRes
        public static final int resource2131232396 = 2131232396;
        @DrawableRes
        public static final int resource2131232397 = 2131232397;
        @DrawableRes
        public static final int resource2131232398 = 2131232398;
        @DrawableRes
        public static final int resource2131232399 = 2131232399;
        @DrawableRes
        public static final int resource2131232400 = 2131232400;
        @DrawableRes
        public static final int resource2131232401 = 2131232401;
        @DrawableRes
        public static final int resource2131232402 = 2131232402;
        @DrawableRes
        public static final int resource2131232403 = 2131232403;
        @DrawableRes
        public static final int resource2131232404 = 2131232404;
        @DrawableRes
        public static final int resource2131232405 = 2131232405;
        @DrawableRes
        public static final int resource2131232406 = 2131232406;
        @DrawableRes
        public static final int resource2131232407 = 2131232407;
        @DrawableRes
        public static final int resource2131232408 = 2131232408;
        @DrawableRes
        public static final int resource2131232409 = 2131232409;
        /**
         * menuCutIcon aliases R.drawable.abc_ic_menu_cut_mtrl_alpha. The import names
         * com.sankuai.erp.rms.waiter.pad.R, so every alias resolves against that package's R table
         * and not against one in this class's own package.
         */
        @DrawableRes
        public static final int menuCutIcon = R.drawable.abc_ic_menu_cut_mtrl_alpha;
        /**
         * This upper run covers 2131232462 to 2131232487, 26 fields, 52 above the previous upper
         * start of 2131232410.
         */
        @DrawableRes
        public static final int resource2131232462 = 2131232462;
        @DrawableRes
        public static final int resource2131232463 = 2131232463;
        @DrawableRes
        public static final int resource2131232464 = 2131232464;
        @DrawableRes
        public static final int resource2131232465 = 2131232465;
        @DrawableRes
        public static final int resource2131232466 = 2131232466;
        @DrawableRes
        public static final int resource2131232467 = 2131232467;
        @DrawableRes
        public static final int resource2131232468 = 2131232468;
        @DrawableRes
        public static final int resource2131232469 = 2131232469;
        @DrawableRes
        public static final int resource2131232470 = 2131232470;
        @DrawableRes
        public static final int resource2131232471 = 2131232471;
        @DrawableRes
        public static final int resource2131232472 = 2131232472;
        @DrawableRes
        public static final int resource2131232473 = 2131232473;
        @DrawableRes
        public static final int resource2131232474 = 2131232474;
        @DrawableRes
        public static final int resource2131232475 = 2131232475;
        @DrawableRes
        public static final int resource2131232476 = 2131232476;
        @DrawableRes
        public static final int resource2131232477 = 2131232477;
        @DrawableRes
        public static final int resource2131232478 = 2131232478;
        @DrawableRes
        public static final int resource2131232479 = 2131232479;
        @DrawableRes
        public static final int resource2131232480 = 2131232480;
        @DrawableRes
        public static final int resource2131232481 = 2131232481;
        @DrawableRes
        public static final int resource2131232482 = 2131232482;
        @DrawableRes
        public static final int resource2131232483 = 2131232483;
        @DrawableRes
        public static final int resource2131232484 = 2131232484;
        @DrawableRes
        public static final int resource2131232485 = 2131232485;
        @DrawableRes
        public static final int resource2131232486 = 2131232486;
        @DrawableRes
        public static final int resource2131232487 = 2131232487;
        /**
         * This lower run covers 2131232436 to 2131232461. It picks up right after 2131232435, the
         * end of the previous pair, and stops one below 2131232462, where the run above began.
         */
        @DrawableRes
        public static final int resource2131232436 = 2131232436;
        @DrawableRes
        public static final int resource2131232437 = 2131232437;
        @DrawableRes
        public static final int resource2131232438 = 2131232438;
        @DrawableRes
        public static final int resource2131232439 = 2131232439;
        @DrawableRes
        public static final int resource2131232440 = 2131232440;
        @DrawableRes
        public static final int resource2131232441 = 2131232441;
        @DrawableRes
        public static final int resource2131232442 = 2131232442;
        @DrawableRes
        public static final int resource2131232443 = 2131232443;
        @DrawableRes
        public static final int resource2131232444 = 2131232444;
        @DrawableRes
        public static final int resource2131232445 = 2131232445;
        @DrawableRes
        public static final int resource2131232446 = 2131232446;
        @DrawableRes
        public static final int resource2131232447 = 2131232447;
        @DrawableRes
        public static final int resource2131232448 = 2131232448;
        @DrawableRes
        public static final int resource2131232449 = 2131232449;
        @DrawableRes
        public static final int resource2131232450 = 2131232450;
        @DrawableRes
        public static final int resource2131232451 = 2131232451;
        @DrawableRes
        public static final int resource2131232452 = 2131232452;
        @DrawableRes
        public static final int resource2131232453 = 2131232453;
        @DrawableRes
        public static final int resource2131232454 = 2131232454;
        @DrawableRes
        public static final int resource2131232455 = 2131232455;
        @DrawableRes
        public static final int resource2131232456 = 2131232456;
        @DrawableRes
        public static final int resource2131232457 = 2131232457;
        @DrawableRes
        public static final int resource2131232458 = 2131232458;
        @DrawableRes
        public static final int resource2131232459 = 2131232459;
        @DrawableRes
        public static final int resource2131232460 = 2131232460;
        @DrawableRes
        public static final int resource2131232461 = 2131232461;
        /**
         * menuOverflowIcon aliases R.drawable.abc_ic_menu_overflow_material. Like the other
         * aliases, its number is fixed when this class is compiled against R and does not change
         * while the app runs.
         */
        @DrawableRes
        public static final int menuOverflowIcon = R.drawable.abc_ic_menu_overflow_material;
        /**
         * This upper run covers 2131232514 to 2131232539, the last full pair of runs; its 26th
         * field is 2131232514 + 25 = 2131232539.
         */
        @DrawableRes
        public static final int resource2131232514 = 2131232514;
        @DrawableRes
        public static final int resource2131232515 = 2131232515;
        @DrawableRes
        public static final int resource2131232516 = 2131232516;
        @DrawableRes
        public static final int resource2131232517 = 2131232517;
        @DrawableRes
        public static final int resource2131232518 = 2131232518;
        @DrawableRes
        public static final int resource2131232519 = 2131232519;
        @DrawableRes
        public static final int resource2131232520 = 2131232520;
        @DrawableRes
        public static final int resource2131232521 = 2131232521;
        @DrawableRes
        public static final int resource2131232522 = 2131232522;
        @DrawableRes
        public static final int resource2131232523 = 2131232523;
        @DrawableRes
        public static final int resource2131232524 = 2131232524;
        @DrawableRes
        public static final int resource2131232525 = 2131232525;
        @DrawableRes
        public static final int resource2131232526 = 2131232526;
        @DrawableRes
        public static final int resource2131232527 = 2131232527;
        @DrawableRes
        public static final int resource2131232528 = 2131232528;
        @DrawableRes
        public static final int resource2131232529 = 2131232529;
        @DrawableRes
        public static final int resource2131232530 = 2131232530;
        @DrawableRes
        public static final int resource2131232531 = 2131232531;
        @DrawableRes
        public static final int resource2131232532 = 2131232532;
        @DrawableRes
        public static final int resource2131232533 = 2131232533;
        @DrawableRes
        public static final int resource2131232534 = 2131232534;
        @DrawableRes
        public static final int resource2131232535 = 2131232535;
        @DrawableRes
        public static final int resource2131232536 = 2131232536;
        @DrawableRes
        public static final int resource2131232537 = 2131232537;
        @DrawableRes
        public static final int resource2131232538 = 2131232538;
        @DrawableRes
        public static final int resource2131232539 = 2131232539;
        /**
         * This lower run covers 2131232488 to 2131232513, filling the values between the previous
         * pair's top, 2131232487, and this pair's upper start, 2131232514.
         */
        @DrawableRes
        public static final int resource2131232488 = 2131232488;
        @DrawableRes
        public static final int resource2131232489 = 2131232489;
        @DrawableRes
        public static final int resource2131232490 = 2131232490;
        @DrawableRes
        public static final int resource2131232491 = 2131232491;
        @DrawableRes
        public static final int resource2131232492 = 2131232492;
        @DrawableRes
        public static final int resource2131232493 = 2131232493;
        @DrawableRes
        public static final int resource2131232494 = 2131232494;
        @DrawableRes
        public static final int resource2131232495 = 2131232495;
        @DrawableRes
        public static final int resource2131232496 = 2131232496;
        @DrawableRes
        public static final int resource2131232497 = 2131232497;
        @DrawableRes
        public static final int resource2131232498 = 2131232498;
        @DrawableRes
        public static final int resource2131232499 = 2131232499;
        @DrawableRes
        public static final int resource2131232500 = 2131232500;
        @DrawableRes
        public static final int resource2131232501 = 2131232501;
        @DrawableRes
        public static final int resource2131232502 = 2131232502;
        @DrawableRes
        public static final int resource2131232503 = 2131232503;
        @DrawableRes
        public static final int resource2131232504 = 2131232504;
        @DrawableRes
        public static final int resource2131232505 = 2131232505;
        @DrawableRes
        public static final int resource2131232506 = 2131232506;
        @DrawableRes
        public static final int resource2131232507 = 2131232507;
        @DrawableRes
        public static final int resource2131232508 = 2131232508;
        @DrawableRes
        public static final int resource2131232509 = 2131232509;
        @DrawableRes
        public static final int resource2131232510 = 2131232510;
        @DrawableRes
        public static final int resource2131232511 = 2131232511;
        @DrawableRes
        public static final int resource2131232512 = 2131232512;
        @DrawableRes
        public static final int resource2131232513 = 2131232513;
        /**
         * menuPasteIcon aliases R.drawable.abc_ic_menu_paste_mtrl_am_alpha and is the last alias.
         * From clearIcon on, a named alias appears every 53 fields: one alias followed by two runs
         * of 26.
         */
        @DrawableRes
        public static final int menuPasteIcon = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
        /**
         * The closing run is shorter and has no lower partner: it climbs from 2131232566 to
         * 2131232581, 16 fields. Its start is again 52 above the previous upper start of
         * 2131232514.
         */
        @DrawableRes
        public static final int resource2131232566 = 2131232566;
        @DrawableRes
        public static final int resource2131232567 = 2131232567;
        @DrawableRes
        public static final int resource2131232568 = 2131232568;
        @DrawableRes
        public static final int resource2131232569 = 2131232569;
        @DrawableRes
        public static final int resource2131232570 = 2131232570;
        @DrawableRes
        public static final int resource2131232571 = 2131232571;
        @DrawableRes
        public static final int resource2131232572 = 2131232572;
        @DrawableRes
        public static final int resource2131232573 = 2131232573;
        @DrawableRes
        public static final int resource2131232574 = 2131232574;
        @DrawableRes
        public static final int resource2131232575 = 2131232575;
        @DrawableRes
        public static final int resource2131232576 = 2131232576;
        @DrawableRes
        public static final int resource2131232577 = 2131232577;
        @DrawableRes
        public static final int resource2131232578 = 2131232578;
        @DrawableRes
        public static final int resource2131232579 = 2131232579;
        @DrawableRes
        public static final int resource2131232580 = 2131232580;
        /**
         * This is the largest literal in the class. It is below Integer.MAX_VALUE (2147483647) by
         * 16251066, so every literal here fits an int and needs no long suffix.
         */
        @DrawableRes
        public static final int resource2131232581 = 2131232581;
    }
}

/*
 * Holds a flat table of named int ids with no methods, so code elsewhere gets a number just by
 * reading a field by name. Most fields get their value in the declaration and are compile-time
 * constants, so javac copies the number into every class that reads them. Nineteen fields are
 * declared blank and filled by the static initializer at the end, so readers load those at run
 * time, and the first such read runs that initializer. The numbers rise as the field names sort by
 * character code, with small gaps that no field here uses. Every field is final, so nothing
 * changes once the class is initialized.
 */
package com.a23.feature.cric_score;

/**
 * Declared final, so it cannot be subclassed, and it has only public static fields, so callers
 * never need an instance. The two kinds of field behave differently for callers: a
 * literal-initialized field such as _100sdp can be a case label in an int switch or an annotation
 * element value, while a blank one such as _10sdp cannot. If a literal value here changes, every
 * class that reads it must be recompiled, because each holds its own inlined copy of the number.
 */
public final class DimenResourceIds {
  /**
   * First entry because the names are sorted by character code and "_100sdp" is the lowest of
   * them. Its value 2131165189 is followed by _101sdp at 2131165191, so 2131165190 belongs to no
   * field in this class. Any caller comparing an id against these fields must use the exact
   * number, because ids that sit next to each other in this table are not always one apart.
   */
  public static final int _100sdp = 2131165189;

  public static final int _101sdp = 2131165191;

  public static final int _102sdp = 2131165192;

  public static final int _103sdp = 2131165193;

  public static final int _104sdp = 2131165194;

  public static final int _105sdp = 2131165195;

  public static final int _106sdp = 2131165196;

  public static final int _107sdp = 2131165197;

  public static final int _108sdp = 2131165198;

  public static final int _109sdp = 2131165199;

  /**
   * Blank final, given 2131165200 in the static block below, so it is not inlined into callers and
   * each read goes through this class. Its number falls between _109sdp (2131165199) and _110sdp
   * (2131165202), matching its sorted place, because "_109" sorts before "_10s" as the digit '9'
   * has a lower code than 's'. The value 2131165201 then has no field here.
   */
  public static final int _10sdp;

  /**
   * From here each run of ten three-digit names plus one two-digit name covers twelve numbers. For
   * example, _110sdp is 2131165202 and _120sdp is 2131165214, which is 12 apart, and _11sdp takes
   * 2131165212. That leaves 2131165213 with no field.
   */
  public static final int _110sdp = 2131165202;

  public static final int _111sdp = 2131165203;

  public static final int _112sdp = 2131165204;

  public static final int _113sdp = 2131165205;

  public static final int _114sdp = 2131165206;

  public static final int _115sdp = 2131165207;

  public static final int _116sdp = 2131165208;

  public static final int _117sdp = 2131165209;

  public static final int _118sdp = 2131165210;

  public static final int _119sdp = 2131165211;

  /**
   * Unlike _10sdp, this two-digit name has its literal in the declaration, so it is a compile-time
   * constant and callers get 2131165212 inlined. It follows _119sdp at 2131165211 with no gap, and
   * _120sdp comes next at 2131165214.
   */
  public static final int _11sdp = 2131165212;

  public static final int _120sdp = 2131165214;

  public static final int _121sdp = 2131165215;

  public static final int _122sdp = 2131165216;

  public static final int _123sdp = 2131165217;

  public static final int _124sdp = 2131165218;

  public static final int _125sdp = 2131165219;

  public static final int _126sdp = 2131165220;

  public static final int _127sdp = 2131165221;

  public static final int _128sdp = 2131165222;

  public static final int _129sdp = 2131165223;

  /**
   * Placed the same way as _11sdp: _129sdp is 2131165223, this field is 2131165224 and _130sdp is
   * 2131165226. The twelve-number stride from _120sdp (2131165214) to _130sdp (2131165226) holds.
   */
  public static final int _12sdp = 2131165224;

  public static final int _130sdp = 2131165226;

  public static final int _131sdp = 2131165227;

  public static final int _132sdp = 2131165228;

  public static final int _133sdp = 2131165229;

  public static final int _134sdp = 2131165230;

  public static final int _135sdp = 2131165231;

  public static final int _136sdp = 2131165232;

  public static final int _137sdp = 2131165233;

  public static final int _138sdp = 2131165234;

  public static final int _139sdp = 2131165235;

  public static final int _13sdp = 2131165236;

  public static final int _140sdp = 2131165238;

  public static final int _141sdp = 2131165239;

  public static final int _142sdp = 2131165240;

  public static final int _143sdp = 2131165241;

  public static final int _144sdp = 2131165242;

  public static final int _145sdp = 2131165243;

  public static final int _146sdp = 2131165244;

  public static final int _147sdp = 2131165245;

  public static final int _148sdp = 2131165246;

  public static final int _149sdp = 2131165247;

  /**
   * With _149sdp at 2131165247 and _150sdp at 2131165250, this entry takes 2131165248, and
   * 2131165249 has no field. The same one-number gap follows each two-digit name up to _59sdp.
   */
  public static final int _14sdp = 2131165248;

  public static final int _150sdp = 2131165250;

  public static final int _151sdp = 2131165251;

  public static final int _152sdp = 2131165252;

  public static final int _153sdp = 2131165253;

  public static final int _154sdp = 2131165254;

  public static final int _155sdp = 2131165255;

  public static final int _156sdp = 2131165256;

  public static final int _157sdp = 2131165257;

  public static final int _158sdp = 2131165258;

  public static final int _159sdp = 2131165259;

  public static final int _15sdp = 2131165260;

  public static final int _160sdp = 2131165262;

  public static final int _161sdp = 2131165263;

  public static final int _162sdp = 2131165264;

  public static final int _163sdp = 2131165265;

  public static final int _164sdp = 2131165266;

  public static final int _165sdp = 2131165267;

  public static final int _166sdp = 2131165268;

  public static final int _167sdp = 2131165269;

  public static final int _168sdp = 2131165270;

  public static final int _169sdp = 2131165271;

  public static final int _16sdp = 2131165272;

  public static final int _170sdp = 2131165274;

  public static final int _171sdp = 2131165275;

  public static final int _172sdp = 2131165276;

  public static final int _173sdp = 2131165277;

  public static final int _174sdp = 2131165278;

  public static final int _175sdp = 2131165279;

  public static final int _176sdp = 2131165280;

  public static final int _177sdp = 2131165281;

  public static final int _178sdp = 2131165282;

  public static final int _179sdp = 2131165283;

  public static final int _17sdp = 2131165284;

  public static final int _180sdp = 2131165286;

  public static final int _181sdp = 2131165287;

  public static final int _182sdp = 2131165288;

  public static final int _183sdp = 2131165289;

  public static final int _184sdp = 2131165290;

  public static final int _185sdp = 2131165291;

  public static final int _186sdp = 2131165292;

  public static final int _187sdp = 2131165293;

  public static final int _188sdp = 2131165294;

  public static final int _189sdp = 2131165295;

  public static final int _18sdp = 2131165296;

  public static final int _190sdp = 2131165298;

  public static final int _191sdp = 2131165299;

  public static final int _192sdp = 2131165300;

  public static final int _193sdp = 2131165301;

  public static final int _194sdp = 2131165302;

  public static final int _195sdp = 2131165303;

  public static final int _196sdp = 2131165304;

  public static final int _197sdp = 2131165305;

  public static final int _198sdp = 2131165306;

  public static final int _199sdp = 2131165307;

  public static final int _19sdp = 2131165308;

  /**
   * Blank final, assigned 2131165310 in the static block. It sorts after _19sdp (2131165308)
   * because '9' has a lower code than 's', and before _200sdp (2131165312) because '1' is below
   * '2'. As a result, 2131165309 and 2131165311 have no field in this class.
   */
  public static final int _1sdp;

  /**
   * The 200s restart the twelve-number stride from 2131165312. For example, _210sdp is 2131165324,
   * twelve higher.
   */
  public static final int _200sdp = 2131165312;

  public static final int _201sdp = 2131165313;

  public static final int _202sdp = 2131165314;

  public static final int _203sdp = 2131165315;

  public static final int _204sdp = 2131165316;

  public static final int _205sdp = 2131165317;

  public static final int _206sdp = 2131165318;

  public static final int _207sdp = 2131165319;

  public static final int _208sdp = 2131165320;

  public static final int _209sdp = 2131165321;

  public static final int _20sdp = 2131165322;

  public static final int _210sdp = 2131165324;

  public static final int _211sdp = 2131165325;

  public static final int _212sdp = 2131165326;

  public static final int _213sdp = 2131165327;

  public static final int _214sdp = 2131165328;

  public static final int _215sdp = 2131165329;

  public static final int _216sdp = 2131165330;

  public static final int _217sdp = 2131165331;

  public static final int _218sdp = 2131165332;

  public static final int _219sdp = 2131165333;

  public static final int _21sdp = 2131165334;

  public static final int _220sdp = 2131165336;

  public static final int _221sdp = 2131165337;

  public static final int _222sdp = 2131165338;

  public static final int _223sdp = 2131165339;

  public static final int _224sdp = 2131165340;

  public static final int _225sdp = 2131165341;

  public static final int _226sdp = 2131165342;

  public static final int _227sdp = 2131165343;

  public static final int _228sdp = 2131165344;

  public static final int _229sdp = 2131165345;

  public static final int _22sdp = 2131165346;

  public static final int _230sdp = 2131165348;

  public static final int _231sdp = 2131165349;

  public static final int _232sdp = 2131165350;

  public static final int _233sdp = 2131165351;

  public static final int _234sdp = 2131165352;

  public static final int _235sdp = 2131165353;

  public static final int _236sdp = 2131165354;

  public static final int _237sdp = 2131165355;

  public static final int _238sdp = 2131165356;

  public static final int _239sdp = 2131165357;

  public static final int _23sdp = 2131165358;

  public static final int _240sdp = 2131165360;

  public static final int _241sdp = 2131165361;

  public static final int _242sdp = 2131165362;

  public static final int _243sdp = 2131165363;

  public static final int _244sdp = 2131165364;

  public static final int _245sdp = 2131165365;

  public static final int _246sdp = 2131165366;

  public static final int _247sdp = 2131165367;

  public static final int _248sdp = 2131165368;

  public static final int _249sdp = 2131165369;

  public static final int _24sdp = 2131165370;

  public static final int _250sdp = 2131165372;

  public static final int _251sdp = 2131165373;

  public static final int _252sdp = 2131165374;

  public static final int _253sdp = 2131165375;

  public static final int _254sdp = 2131165376;

  public static final int _255sdp = 2131165377;

  public static final int _256sdp = 2131165378;

  public static final int _257sdp = 2131165379;

  public static final int _258sdp = 2131165380;

  public static final int _259sdp = 2131165381;

  public static final int _25sdp = 2131165382;

  public static final int _260sdp = 2131165384;

  public static final int _261sdp = 2131165385;

  public static final int _262sdp = 2131165386;

  public static final int _263sdp = 2131165387;

  public static final int _264sdp = 2131165388;

  public static final int _265sdp = 2131165389;

  public static final int _266sdp = 2131165390;

  public static final int _267sdp = 2131165391;

  public static final int _268sdp = 2131165392;

  public static final int _269sdp = 2131165393;

  public static final int _26sdp = 2131165394;

  public static final int _270sdp = 2131165396;

  public static final int _271sdp = 2131165397;

  public static final int _272sdp = 2131165398;

  public static final int _273sdp = 2131165399;

  public static final int _274sdp = 2131165400;

  public static final int _275sdp = 2131165401;

  public static final int _276sdp = 2131165402;

  public static final int _277sdp = 2131165403;

  public static final int _278sdp = 2131165404;

  public static final int _279sdp = 2131165405;

  public static final int _27sdp = 2131165406;

  public static final int _280sdp = 2131165408;

  public static final int _281sdp = 2131165409;

  public static final int _282sdp = 2131165410;

  public static final int _283sdp = 2131165411;

  public static final int _284sdp = 2131165412;

  public static final int _285sdp = 2131165413;

  public static final int _286sdp = 2131165414;

  public static final int _287sdp = 2131165415;

  public static final int _288sdp = 2131165416;

  public static final int _289sdp = 2131165417;

  public static final int _28sdp = 2131165418;

  public static final int _290sdp = 2131165420;

  public static final int _291sdp = 2131165421;

  public static final int _292sdp = 2131165422;

  public static final int _293sdp = 2131165423;

  public static final int _294sdp = 2131165424;

  public static final int _295sdp = 2131165425;

  public static final int _296sdp = 2131165426;

  public static final int _297sdp = 2131165427;

  public static final int _298sdp = 2131165428;

  public static final int _299sdp = 2131165429;

  public static final int _29sdp = 2131165430;

  /**
   * Sits between _29sdp (2131165430) and _300sdp (2131165434), with 2131165431 and 2131165433
   * unused here. This is the same layout as around _1sdp, but this field is a literal constant
   * rather than a blank final.
   */
  public static final int _2sdp = 2131165432;

  /**
   * The 300s run from 2131165434. _310sdp is 2131165446, keeping the twelve-number stride of each
   * block of ten names plus one two-digit name.
   */
  public static final int _300sdp = 2131165434;

  public static final int _301sdp = 2131165435;

  public static final int _302sdp = 2131165436;

  public static final int _303sdp = 2131165437;

  public static final int _304sdp = 2131165438;

  public static final int _305sdp = 2131165439;

  public static final int _306sdp = 2131165440;

  public static final int _307sdp = 2131165441;

  public static final int _308sdp = 2131165442;

  public static final int _309sdp = 2131165443;

  public static final int _30sdp = 2131165444;

  public static final int _310sdp = 2131165446;

  public static final int _311sdp = 2131165447;

  public static final int _312sdp = 2131165448;

  public static final int _313sdp = 2131165449;

  public static final int _314sdp = 2131165450;

  public static final int _315sdp = 2131165451;

  public static final int _316sdp = 2131165452;

  public static final int _317sdp = 2131165453;

  public static final int _318sdp = 2131165454;

  public static final int _319sdp = 2131165455;

  public static final int _31sdp = 2131165456;

  public static final int _320sdp = 2131165458;

  public static final int _321sdp = 2131165459;

  public static final int _322sdp = 2131165460;

  public static final int _323sdp = 2131165461;

  public static final int _324sdp = 2131165462;

  public static final int _325sdp = 2131165463;

  public static final int _326sdp = 2131165464;

  public static final int _327sdp = 2131165465;

  public static final int _328sdp = 2131165466;

  public static final int _329sdp = 2131165467;

  public static final int _32sdp = 2131165468;

  public static final int _330sdp = 2131165470;

  public static final int _331sdp = 2131165471;

  public static final int _332sdp = 2131165472;

  public static final int _333sdp = 2131165473;

  public static final int _334sdp = 2131165474;

  public static final int _335sdp = 2131165475;

  public static final int _336sdp = 2131165476;

  public static final int _337sdp = 2131165477;

  public static final int _338sdp = 2131165478;

  public static final int _339sdp = 2131165479;

  public static final int _33sdp = 2131165480;

  public static final int _340sdp = 2131165482;

  public static final int _341sdp = 2131165483;

  public static final int _342sdp = 2131165484;

  public static final int _343sdp = 2131165485;

  public static final int _344sdp = 2131165486;

  public static final int _345sdp = 2131165487;

  public static final int _346sdp = 2131165488;

  public static final int _347sdp = 2131165489;

  public static final int _348sdp = 2131165490;

  public static final int _349sdp = 2131165491;

  public static final int _34sdp = 2131165492;

  public static final int _350sdp = 2131165494;

  public static final int _351sdp = 2131165495;

  public static final int _352sdp = 2131165496;

  public static final int _353sdp = 2131165497;

  public static final int _354sdp = 2131165498;

  public static final int _355sdp = 2131165499;

  public static final int _356sdp = 2131165500;

  public static final int _357sdp = 2131165501;

  public static final int _358sdp = 2131165502;

  public static final int _359sdp = 2131165503;

  public static final int _35sdp = 2131165504;

  public static final int _360sdp = 2131165506;

  public static final int _361sdp = 2131165507;

  public static final int _362sdp = 2131165508;

  public static final int _363sdp = 2131165509;

  public static final int _364sdp = 2131165510;

  public static final int _365sdp = 2131165511;

  public static final int _366sdp = 2131165512;

  public static final int _367sdp = 2131165513;

  public static final int _368sdp = 2131165514;

  public static final int _369sdp = 2131165515;

  public static final int _36sdp = 2131165516;

  public static final int _370sdp = 2131165518;

  public static final int _371sdp = 2131165519;

  public static final int _372sdp = 2131165520;

  public static final int _373sdp = 2131165521;

  public static final int _374sdp = 2131165522;

  public static final int _375sdp = 2131165523;

  public static final int _376sdp = 2131165524;

  public static final int _377sdp = 2131165525;

  public static final int _378sdp = 2131165526;

  public static final int _379sdp = 2131165527;

  public static final int _37sdp = 2131165528;

  public static final int _380sdp = 2131165530;

  public static final int _381sdp = 2131165531;

  public static final int _382sdp = 2131165532;

  public static final int _383sdp = 2131165533;

  public static final int _384sdp = 2131165534;

  public static final int _385sdp = 2131165535;

  public static final int _386sdp = 2131165536;

  public static final int _387sdp = 2131165537;

  public static final int _388sdp = 2131165538;

  public static final int _389sdp = 2131165539;

  public static final int _38sdp = 2131165540;

  public static final int _390sdp = 2131165542;

  public static final int _391sdp = 2131165543;

  public static final int _392sdp = 2131165544;

  public static final int _393sdp = 2131165545;

  public static final int _394sdp = 2131165546;

  public static final int _395sdp = 2131165547;

  public static final int _396sdp = 2131165548;

  public static final int _397sdp = 2131165549;

  public static final int _398sdp = 2131165550;

  public static final int _399sdp = 2131165551;

  public static final int _39sdp = 2131165552;

  /**
   * Between _39sdp (2131165552) and _400sdp (2131165556). Like _2sdp, it has one unused number on
   * each side: 2131165553 and 2131165555.
   */
  public static final int _3sdp = 2131165554;

  public static final int _400sdp = 2131165556;

  public static final int _401sdp = 2131165557;

  public static final int _402sdp = 2131165558;

  public static final int _403sdp = 2131165559;

  public static final int _404sdp = 2131165560;

  public static final int _405sdp = 2131165561;

  public static final int _406sdp = 2131165562;

  public static final int _407sdp = 2131165563;

  public static final int _408sdp = 2131165564;

  public static final int _409sdp = 2131165565;

  public static final int _40sdp = 2131165566;

  public static final int _410sdp = 2131165568;

  public static final int _411sdp = 2131165569;

  public static final int _412sdp = 2131165570;

  public static final int _413sdp = 2131165571;

  public static final int _414sdp = 2131165572;

  public static final int _415sdp = 2131165573;

  public static final int _416sdp = 2131165574;

  public static final int _417sdp = 2131165575;

  public static final int _418sdp = 2131165576;

  public static final int _419sdp = 2131165577;

  public static final int _41sdp = 2131165578;

  public static final int _420sdp = 2131165580;

  public static final int _421sdp = 2131165581;

  public static final int _422sdp = 2131165582;

  public static final int _423sdp = 2131165583;

  public static final int _424sdp = 2131165584;

  public static final int _425sdp = 2131165585;

  public static final int _426sdp = 2131165586;

  public static final int _427sdp = 2131165587;

  public static final int _428sdp = 2131165588;

  public static final int _429sdp = 2131165589;

  public static final int _42sdp = 2131165590;

  public static final int _430sdp = 2131165592;

  public static final int _431sdp = 2131165593;

  public static final int _432sdp = 2131165594;

  public static final int _433sdp = 2131165595;

  public static final int _434sdp = 2131165596;

  public static final int _435sdp = 2131165597;

  public static final int _436sdp = 2131165598;

  public static final int _437sdp = 2131165599;

  public static final int _438sdp = 2131165600;

  public static final int _439sdp = 2131165601;

  public static final int _43sdp = 2131165602;

  public static final int _440sdp = 2131165604;

  public static final int _441sdp = 2131165605;

  public static final int _442sdp = 2131165606;

  public static final int _443sdp = 2131165607;

  public static final int _444sdp = 2131165608;

  public static final int _445sdp = 2131165609;

  public static final int _446sdp = 2131165610;

  public static final int _447sdp = 2131165611;

  public static final int _448sdp = 2131165612;

  public static final int _449sdp = 2131165613;

  public static final int _44sdp = 2131165614;

  public static final int _450sdp = 2131165616;

  public static final int _451sdp = 2131165617;

  public static final int _452sdp = 2131165618;

  public static final int _453sdp = 2131165619;

  public static final int _454sdp = 2131165620;

  public static final int _455sdp = 2131165621;

  public static final int _456sdp = 2131165622;

  public static final int _457sdp = 2131165623;

  public static final int _458sdp = 2131165624;

  public static final int _459sdp = 2131165625;

  public static final int _45sdp = 2131165626;

  public static final int _460sdp = 2131165628;

  public static final int _461sdp = 2131165629;

  public static final int _462sdp = 2131165630;

  public static final int _463sdp = 2131165631;

  public static final int _464sdp = 2131165632;

  public static final int _465sdp = 2131165633;

  public static final int _466sdp = 2131165634;

  public static final int _467sdp = 2131165635;

  public static final int _468sdp = 2131165636;

  public static final int _469sdp = 2131165637;

  public static final int _46sdp = 2131165638;

  public static final int _470sdp = 2131165640;

  public static final int _471sdp = 2131165641;

  public static final int _472sdp = 2131165642;

  public static final int _473sdp = 2131165643;

  public static final int _474sdp = 2131165644;

  public static final int _475sdp = 2131165645;

  public static final int _476sdp = 2131165646;

  public static final int _477sdp = 2131165647;

  public static final int _478sdp = 2131165648;

  public static final int _479sdp = 2131165649;

  public static final int _47sdp = 2131165650;

  public static final int _480sdp = 2131165652;

  public static final int _481sdp = 2131165653;

  public static final int _482sdp = 2131165654;

  public static final int _483sdp = 2131165655;

  public static final int _484sdp = 2131165656;

  public static final int _485sdp = 2131165657;

  public static final int _486sdp = 2131165658;

  public static final int _487sdp = 2131165659;

  public static final int _488sdp = 2131165660;

  public static final int _489sdp = 2131165661;

  public static final int _48sdp = 2131165662;

  public static final int _490sdp = 2131165664;

  public static final int _491sdp = 2131165665;

  public static final int _492sdp = 2131165666;

  public static final int _493sdp = 2131165667;

  public static final int _494sdp = 2131165668;

  public static final int _495sdp = 2131165669;

  public static final int _496sdp = 2131165670;

  public static final int _497sdp = 2131165671;

  public static final int _498sdp = 2131165672;

  public static final int _499sdp = 2131165673;

  public static final int _49sdp = 2131165674;

  /**
   * The single-digit names _2sdp through _5sdp each sit at the end of their hundreds block. Here
   * 2131165676 falls between _49sdp at 2131165674 and _500sdp at 2131165678.
   */
  public static final int _4sdp = 2131165676;

  public static final int _500sdp = 2131165678;

  public static final int _501sdp = 2131165679;

  public static final int _502sdp = 2131165680;

  public static final int _503sdp = 2131165681;

  public static final int _504sdp = 2131165682;

  public static final int _505sdp = 2131165683;

  public static final int _506sdp = 2131165684;

  public static final int _507sdp = 2131165685;

  public static final int _508sdp = 2131165686;

  public static final int _509sdp = 2131165687;

  public static final int _50sdp = 2131165688;

  public static final int _510sdp = 2131165690;

  public static final int _511sdp = 2131165691;

  public static final int _512sdp = 2131165692;

  public static final int _513sdp = 2131165693;

  public static final int _514sdp = 2131165694;

  public static final int _515sdp = 2131165695;

  public static final int _516sdp = 2131165696;

  public static final int _517sdp = 2131165697;

  public static final int _518sdp = 2131165698;

  public static final int _519sdp = 2131165699;

  public static final int _51sdp = 2131165700;

  public static final int _520sdp = 2131165702;

  public static final int _521sdp = 2131165703;

  public static final int _522sdp = 2131165704;

  public static final int _523sdp = 2131165705;

  public static final int _524sdp = 2131165706;

  public static final int _525sdp = 2131165707;

  public static final int _526sdp = 2131165708;

  public static final int _527sdp = 2131165709;

  public static final int _528sdp = 2131165710;

  public static final int _529sdp = 2131165711;

  public static final int _52sdp = 2131165712;

  public static final int _530sdp = 2131165714;

  public static final int _531sdp = 2131165715;

  public static final int _532sdp = 2131165716;

  public static final int _533sdp = 2131165717;

  public static final int _534sdp = 2131165718;

  public static final int _535sdp = 2131165719;

  public static final int _536sdp = 2131165720;

  public static final int _537sdp = 2131165721;

  public static final int _538sdp = 2131165722;

  public static final int _539sdp = 2131165723;

  public static final int _53sdp = 2131165724;

  public static final int _540sdp = 2131165726;

  public static final int _541sdp = 2131165727;

  public static final int _542sdp = 2131165728;

  public static final int _543sdp = 2131165729;

  public static final int _544sdp = 2131165730;

  public static final int _545sdp = 2131165731;

  public static final int _546sdp = 2131165732;

  public static final int _547sdp = 2131165733;

  public static final int _548sdp = 2131165734;

  public static final int _549sdp = 2131165735;

  public static final int _54sdp = 2131165736;

  public static final int _550sdp = 2131165738;

  public static final int _551sdp = 2131165739;

  public static final int _552sdp = 2131165740;

  public static final int _553sdp = 2131165741;

  public static final int _554sdp = 2131165742;

  public static final int _555sdp = 2131165743;

  public static final int _556sdp = 2131165744;

  public static final int _557sdp = 2131165745;

  public static final int _558sdp = 2131165746;

  public static final int _559sdp = 2131165747;

  public static final int _55sdp = 2131165748;

  public static final int _560sdp = 2131165750;

  public static final int _561sdp = 2131165751;

  public static final int _562sdp = 2131165752;

  public static final int _563sdp = 2131165753;

  public static final int _564sdp = 2131165754;

  public static final int _565sdp = 2131165755;

  public static final int _566sdp = 2131165756;

  public static final int _567sdp = 2131165757;

  public static final int _568sdp = 2131165758;

  public static final int _569sdp = 2131165759;

  public static final int _56sdp = 2131165760;

  public static final int _570sdp = 2131165762;

  public static final int _571sdp = 2131165763;

  public static final int _572sdp = 2131165764;

  public static final int _573sdp = 2131165765;

  public static final int _574sdp = 2131165766;

  public static final int _575sdp = 2131165767;

  public static final int _576sdp = 2131165768;

  public static final int _577sdp = 2131165769;

  public static final int _578sdp = 2131165770;

  public static final int _579sdp = 2131165771;

  public static final int _57sdp = 2131165772;

  public static final int _580sdp = 2131165774;

  public static final int _581sdp = 2131165775;

  public static final int _582sdp = 2131165776;

  public static final int _583sdp = 2131165777;

  public static final int _584sdp = 2131165778;

  public static final int _585sdp = 2131165779;

  public static final int _586sdp = 2131165780;

  public static final int _587sdp = 2131165781;

  public static final int _588sdp = 2131165782;

  public static final int _589sdp = 2131165783;

  public static final int _58sdp = 2131165784;

  public static final int _590sdp = 2131165786;

  public static final int _591sdp = 2131165787;

  public static final int _592sdp = 2131165788;

  public static final int _593sdp = 2131165789;

  public static final int _594sdp = 2131165790;

  public static final int _595sdp = 2131165791;

  public static final int _596sdp = 2131165792;

  public static final int _597sdp = 2131165793;

  public static final int _598sdp = 2131165794;

  public static final int _599sdp = 2131165795;

  public static final int _59sdp = 2131165796;

  /**
   * The last single-digit name before the 600 entry: _59sdp is 2131165796, this is 2131165798 and
   * _600sdp is 2131165800.
   */
  public static final int _5sdp = 2131165798;

  /**
   * The highest numbered name in the three-digit series, with no _601sdp after it. As a result the
   * names that follow, _60sdp through _99sdp, have no three-digit neighbours between them.
   */
  public static final int _600sdp = 2131165800;

  /**
   * From here to _9sdp the values step by two, not one. _60sdp is 2131165801 and _61sdp is
   * 2131165803, so 2131165802 belongs to no field. A caller must not assume that adding 1 to one
   * of these ids gives the next name.
   */
  public static final int _60sdp = 2131165801;

  public static final int _61sdp = 2131165803;

  public static final int _62sdp = 2131165805;

  public static final int _63sdp = 2131165807;

  public static final int _64sdp = 2131165809;

  public static final int _65sdp = 2131165811;

  public static final int _66sdp = 2131165813;

  public static final int _67sdp = 2131165815;

  public static final int _68sdp = 2131165817;

  public static final int _69sdp = 2131165819;

  /**
   * _6sdp again follows its sorted place, after _69sdp (2131165819) and before _70sdp
   * (2131165823), with the same step of two on each side.
   */
  public static final int _6sdp = 2131165821;

  public static final int _70sdp = 2131165823;

  public static final int _71sdp = 2131165825;

  public static final int _72sdp = 2131165827;

  public static final int _73sdp = 2131165829;

  public static final int _74sdp = 2131165831;

  public static final int _75sdp = 2131165833;

  public static final int _76sdp = 2131165835;

  public static final int _77sdp = 2131165837;

  public static final int _78sdp = 2131165839;

  public static final int _79sdp = 2131165841;

  /**
   * 2131165843 sits two above _79sdp (2131165841) and two below _80sdp (2131165845), so the
   * step-of-two run is unbroken through the single-digit name.
   */
  public static final int _7sdp = 2131165843;

  public static final int _80sdp = 2131165845;

  public static final int _81sdp = 2131165847;

  public static final int _82sdp = 2131165849;

  public static final int _83sdp = 2131165851;

  public static final int _84sdp = 2131165853;

  public static final int _85sdp = 2131165855;

  public static final int _86sdp = 2131165857;

  public static final int _87sdp = 2131165859;

  public static final int _88sdp = 2131165861;

  public static final int _89sdp = 2131165863;

  public static final int _8sdp = 2131165865;

  public static final int _90sdp = 2131165867;

  public static final int _91sdp = 2131165869;

  public static final int _92sdp = 2131165871;

  public static final int _93sdp = 2131165873;

  public static final int _94sdp = 2131165875;

  public static final int _95sdp = 2131165877;

  public static final int _96sdp = 2131165879;

  public static final int _97sdp = 2131165881;

  public static final int _98sdp = 2131165883;

  public static final int _99sdp = 2131165885;

  /**
   * Ends the step-of-two run at 2131165887. _minus10sdp follows at 2131165889, leaving 2131165888
   * unused here.
   */
  public static final int _9sdp = 2131165887;

  /**
   * The "_minus" names sort after every digit-led name because 'm' has a higher code than any
   * digit. They take consecutive numbers: sixty names, _minus1sdp to _minus60sdp, span 2131165889
   * through 2131165948, and 2131165948 − 2131165889 = 59.
   */
  public static final int _minus10sdp = 2131165889;

  public static final int _minus11sdp = 2131165890;

  public static final int _minus12sdp = 2131165891;

  public static final int _minus13sdp = 2131165892;

  public static final int _minus14sdp = 2131165893;

  public static final int _minus15sdp = 2131165894;

  public static final int _minus16sdp = 2131165895;

  public static final int _minus17sdp = 2131165896;

  public static final int _minus18sdp = 2131165897;

  public static final int _minus19sdp = 2131165898;

  /**
   * Comes after _minus19sdp (2131165898) and before _minus20sdp (2131165900), following the same
   * '9' before 's' ordering as _1sdp. Here there is no gap, since this run steps by one.
   */
  public static final int _minus1sdp = 2131165899;

  public static final int _minus20sdp = 2131165900;

  public static final int _minus21sdp = 2131165901;

  public static final int _minus22sdp = 2131165902;

  public static final int _minus23sdp = 2131165903;

  public static final int _minus24sdp = 2131165904;

  public static final int _minus25sdp = 2131165905;

  public static final int _minus26sdp = 2131165906;

  public static final int _minus27sdp = 2131165907;

  public static final int _minus28sdp = 2131165908;

  public static final int _minus29sdp = 2131165909;

  public static final int _minus2sdp = 2131165910;

  public static final int _minus30sdp = 2131165911;

  public static final int _minus31sdp = 2131165912;

  public static final int _minus32sdp = 2131165913;

  public static final int _minus33sdp = 2131165914;

  public static final int _minus34sdp = 2131165915;

  public static final int _minus35sdp = 2131165916;

  public static final int _minus36sdp = 2131165917;

  public static final int _minus37sdp = 2131165918;

  public static final int _minus38sdp = 2131165919;

  public static final int _minus39sdp = 2131165920;

  public static final int _minus3sdp = 2131165921;

  public static final int _minus40sdp = 2131165922;

  public static final int _minus41sdp = 2131165923;

  public static final int _minus42sdp = 2131165924;

  public static final int _minus43sdp = 2131165925;

  public static final int _minus44sdp = 2131165926;

  public static final int _minus45sdp = 2131165927;

  public static final int _minus46sdp = 2131165928;

  public static final int _minus47sdp = 2131165929;

  public static final int _minus48sdp = 2131165930;

  public static final int _minus49sdp = 2131165931;

  public static final int _minus4sdp = 2131165932;

  public static final int _minus50sdp = 2131165933;

  public static final int _minus51sdp = 2131165934;

  public static final int _minus52sdp = 2131165935;

  public static final int _minus53sdp = 2131165936;

  public static final int _minus54sdp = 2131165937;

  public static final int _minus55sdp = 2131165938;

  public static final int _minus56sdp = 2131165939;

  public static final int _minus57sdp = 2131165940;

  public static final int _minus58sdp = 2131165941;

  public static final int _minus59sdp = 2131165942;

  public static final int _minus5sdp = 2131165943;

  /**
   * The only two-digit "_minus" name beyond the fifties. It sits at 2131165944 between _minus5sdp
   * (2131165943) and _minus6sdp (2131165945).
   */
  public static final int _minus60sdp = 2131165944;

  public static final int _minus6sdp = 2131165945;

  public static final int _minus7sdp = 2131165946;

  public static final int _minus8sdp = 2131165947;

  /**
   * Last "_minus" entry, at 2131165948. The next field, abc_action_bar_content_inset_material, is
   * 2131165959, so the ten numbers 2131165949 to 2131165958 belong to no field here.
   */
  public static final int _minus9sdp = 2131165948;

  /**
   * Names starting with a lowercase letter come after all the underscore-led ones because '_' has
   * a lower code than 'a'. This block runs consecutively from 2131165959 to
   * abc_text_size_title_material_toolbar at 2131166039.
   */
  public static final int abc_action_bar_content_inset_material = 2131165959;

  public static final int abc_action_bar_content_inset_with_nav = 2131165960;

  public static final int abc_action_bar_default_height_material = 2131165961;

  public static final int abc_action_bar_default_padding_end_material = 2131165962;

  public static final int abc_action_bar_default_padding_start_material = 2131165963;

  public static final int abc_action_bar_elevation_material = 2131165964;

  public static final int abc_action_bar_icon_vertical_padding_material = 2131165965;

  public static final int abc_action_bar_overflow_padding_end_material = 2131165966;

  public static final int abc_action_bar_overflow_padding_start_material = 2131165967;

  public static final int abc_action_bar_stacked_max_height = 2131165968;

  public static final int abc_action_bar_stacked_tab_max_width = 2131165969;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165970;

  public static final int abc_action_bar_subtitle_top_margin_material = 2131165971;

  public static final int abc_action_button_min_height_material = 2131165972;

  public static final int abc_action_button_min_width_material = 2131165973;

  public static final int abc_action_button_min_width_overflow_material = 2131165974;

  public static final int abc_alert_dialog_button_bar_height = 2131165975;

  public static final int abc_alert_dialog_button_dimen = 2131165976;

  public static final int abc_button_inset_horizontal_material = 2131165977;

  public static final int abc_button_inset_vertical_material = 2131165978;

  public static final int abc_button_padding_horizontal_material = 2131165979;

  public static final int abc_button_padding_vertical_material = 2131165980;

  public static final int abc_cascading_menus_min_smallest_width = 2131165981;

  /**
   * Mixed case in a name still sorts by character code. "abc_config_prefDialogWidth" follows
   * "abc_cascading_menus_min_smallest_width" because 'o' is above 'a' at the first differing
   * position, and the numbers follow suit (2131165981, 2131165982).
   */
  public static final int abc_config_prefDialogWidth = 2131165982;

  public static final int abc_control_corner_material = 2131165983;

  public static final int abc_control_inset_material = 2131165984;

  public static final int abc_control_padding_material = 2131165985;

  public static final int abc_dialog_corner_radius_material = 2131165986;

  public static final int abc_dialog_fixed_height_major = 2131165987;

  public static final int abc_dialog_fixed_height_minor = 2131165988;

  public static final int abc_dialog_fixed_width_major = 2131165989;

  public static final int abc_dialog_fixed_width_minor = 2131165990;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165991;

  public static final int abc_dialog_list_padding_top_no_title = 2131165992;

  public static final int abc_dialog_min_width_major = 2131165993;

  public static final int abc_dialog_min_width_minor = 2131165994;

  public static final int abc_dialog_padding_material = 2131165995;

  public static final int abc_dialog_padding_top_material = 2131165996;

  public static final int abc_dialog_title_divider_material = 2131165997;

  public static final int abc_disabled_alpha_material_dark = 2131165998;

  public static final int abc_disabled_alpha_material_light = 2131165999;

  public static final int abc_dropdownitem_icon_width = 2131166000;

  public static final int abc_dropdownitem_text_padding_left = 2131166001;

  public static final int abc_dropdownitem_text_padding_right = 2131166002;

  public static final int abc_edit_text_inset_bottom_material = 2131166003;

  public static final int abc_edit_text_inset_horizontal_material = 2131166004;

  public static final int abc_edit_text_inset_top_material = 2131166005;

  public static final int abc_floating_window_z = 2131166006;

  public static final int abc_list_item_height_large_material = 2131166007;

  public static final int abc_list_item_height_material = 2131166008;

  public static final int abc_list_item_height_small_material = 2131166009;

  public static final int abc_list_item_padding_horizontal_material = 2131166010;

  public static final int abc_panel_menu_list_width = 2131166011;

  public static final int abc_progress_bar_height_material = 2131166012;

  public static final int abc_search_view_preferred_height = 2131166013;

  public static final int abc_search_view_preferred_width = 2131166014;

  public static final int abc_seekbar_track_background_height_material = 2131166015;

  public static final int abc_seekbar_track_progress_height_material = 2131166016;

  public static final int abc_select_dialog_padding_start_material = 2131166017;

  public static final int abc_star_big = 2131166018;

  public static final int abc_star_medium = 2131166019;

  public static final int abc_star_small = 2131166020;

  public static final int abc_switch_padding = 2131166021;

  public static final int abc_text_size_body_1_material = 2131166022;

  public static final int abc_text_size_body_2_material = 2131166023;

  public static final int abc_text_size_button_material = 2131166024;

  public static final int abc_text_size_caption_material = 2131166025;

  public static final int abc_text_size_display_1_material = 2131166026;

  public static final int abc_text_size_display_2_material = 2131166027;

  public static final int abc_text_size_display_3_material = 2131166028;

  public static final int abc_text_size_display_4_material = 2131166029;

  public static final int abc_text_size_headline_material = 2131166030;

  public static final int abc_text_size_large_material = 2131166031;

  public static final int abc_text_size_medium_material = 2131166032;

  public static final int abc_text_size_menu_header_material = 2131166033;

  public static final int abc_text_size_menu_material = 2131166034;

  public static final int abc_text_size_small_material = 2131166035;

  public static final int abc_text_size_subhead_material = 2131166036;

  public static final int abc_text_size_subtitle_material_toolbar = 2131166037;

  public static final int abc_text_size_title_material = 2131166038;

  public static final int abc_text_size_title_material_toolbar = 2131166039;

  /**
   * Jumps from 2131166039 to 2131166108, so the sixty-eight numbers in between have no field in
   * this class.
   */
  public static final int appcompat_dialog_background_inset = 2131166108;

  /**
   * Blank final, assigned 2131166111 in the static block, so it is read at run time rather than
   * inlined. It cannot serve as a switch case label, unlike appcompat_dialog_background_inset just
   * above.
   */
  public static final int arrow_icon_size;

  /**
   * Blank final set to 2131166138. Like every blank field here, reading it before class
   * initialization finishes is not possible from outside, since the first read runs the static
   * block.
   */
  public static final int ball_icon_size;

  /**
   * Blank final set to 2131166154, above ball_icon_size (2131166138) and below border_radius
   * (2131166190), matching sort order.
   */
  public static final int bat_icon_size;

  /**
   * Blank final set to 2131166190. The next literal field, cardview_compat_inset_shadow, is
   * 2131166215.
   */
  public static final int border_radius;

  /**
   * The three cardview fields are consecutive, 2131166215 to 2131166217. clock_face_margin_start
   * then jumps to 2131166286.
   */
  public static final int cardview_compat_inset_shadow = 2131166215;

  public static final int cardview_default_elevation = 2131166216;

  public static final int cardview_default_radius = 2131166217;

  public static final int clock_face_margin_start = 2131166286;

  /**
   * The compat_ fields run consecutively from 2131166319 to 2131166325. They sort after "clock"
   * because 'o' is above 'l'.
   */
  public static final int compat_button_inset_horizontal_material = 2131166319;

  public static final int compat_button_inset_vertical_material = 2131166320;

  public static final int compat_button_padding_horizontal_material = 2131166321;

  public static final int compat_button_padding_vertical_material = 2131166322;

  public static final int compat_control_corner_material = 2131166323;

  public static final int compat_notification_large_icon_max_height = 2131166324;

  public static final int compat_notification_large_icon_max_width = 2131166325;

  /**
   * Blank final set to 2131166336 in the static block. It sorts after
   * compat_notification_large_icon_max_width (2131166325) because "con" is above "com".
   */
  public static final int content_row_horizontal_padding;

  /**
   * Blank final set to 2131166337, one above content_row_horizontal_padding. "horizontal" sorts
   * before "vertical", so the horizontal entry has the lower number.
   */
  public static final int content_row_vertical_padding;

  /**
   * Literal constant again, 2131166490. It follows the two blank content_row fields in sort order,
   * with a large span of numbers between them that no field here uses.
   */
  public static final int def_drawer_elevation = 2131166490;

  /**
   * The design_ block is consecutive from 2131166493 to design_textinput_caption_translate_y at
   * 2131166540.
   */
  public static final int design_appbar_elevation = 2131166493;

  public static final int design_bottom_navigation_active_item_max_width = 2131166494;

  public static final int design_bottom_navigation_active_item_min_width = 2131166495;

  public static final int design_bottom_navigation_active_text_size = 2131166496;

  public static final int design_bottom_navigation_elevation = 2131166497;

  public static final int design_bottom_navigation_height = 2131166498;

  public static final int design_bottom_navigation_icon_size = 2131166499;

  public static final int design_bottom_navigation_item_max_width = 2131166500;

  public static final int design_bottom_navigation_item_min_width = 2131166501;

  public static final int design_bottom_navigation_label_padding = 2131166502;

  public static final int design_bottom_navigation_margin = 2131166503;

  public static final int design_bottom_navigation_shadow_height = 2131166504;

  public static final int design_bottom_navigation_text_size = 2131166505;

  public static final int design_bottom_sheet_elevation = 2131166506;

  public static final int design_bottom_sheet_modal_elevation = 2131166507;

  public static final int design_bottom_sheet_peek_height_min = 2131166508;

  public static final int design_fab_border_width = 2131166509;

  public static final int design_fab_elevation = 2131166510;

  public static final int design_fab_image_size = 2131166511;

  public static final int design_fab_size_mini = 2131166512;

  public static final int design_fab_size_normal = 2131166513;

  public static final int design_fab_translation_z_hovered_focused = 2131166514;

  public static final int design_fab_translation_z_pressed = 2131166515;

  public static final int design_navigation_elevation = 2131166516;

  public static final int design_navigation_icon_padding = 2131166517;

  public static final int design_navigation_icon_size = 2131166518;

  public static final int design_navigation_item_horizontal_padding = 2131166519;

  public static final int design_navigation_item_icon_padding = 2131166520;

  public static final int design_navigation_item_vertical_padding = 2131166521;

  public static final int design_navigation_max_width = 2131166522;

  public static final int design_navigation_padding_bottom = 2131166523;

  public static final int design_navigation_separator_vertical_padding = 2131166524;

  public static final int design_snackbar_action_inline_max_width = 2131166525;

  public static final int design_snackbar_action_text_color_alpha = 2131166526;

  public static final int design_snackbar_background_corner_radius = 2131166527;

  public static final int design_snackbar_elevation = 2131166528;

  public static final int design_snackbar_extra_spacing_horizontal = 2131166529;

  public static final int design_snackbar_max_width = 2131166530;

  public static final int design_snackbar_min_width = 2131166531;

  public static final int design_snackbar_padding_horizontal = 2131166532;

  public static final int design_snackbar_padding_vertical = 2131166533;

  /**
   * A name that extends another sorts right after it. "design_snackbar_padding_vertical_2lines" is
   * 2131166534, one above "design_snackbar_padding_vertical" at 2131166533.
   */
  public static final int design_snackbar_padding_vertical_2lines = 2131166534;

  public static final int design_snackbar_text_size = 2131166535;

  public static final int design_tab_max_width = 2131166536;

  public static final int design_tab_scrollable_min_width = 2131166537;

  public static final int design_tab_text_size = 2131166538;

  public static final int design_tab_text_size_2line = 2131166539;

  public static final int design_textinput_caption_translate_y = 2131166540;

  public static final int disabled_alpha_material_dark = 2131166581;

  public static final int disabled_alpha_material_light = 2131166582;

  /**
   * The fastscroll fields take 2131166701 to 2131166703. The three blank flag fields follow, then
   * highlight_alpha_material_colored at 2131166988.
   */
  public static final int fastscroll_default_thickness = 2131166701;

  public static final int fastscroll_margin = 2131166702;

  public static final int fastscroll_minimum_range = 2131166703;

  /**
   * Blank final set to 2131166776. It starts a run of three consecutive flag ids that the static
   * block fills: 2131166776, 2131166777, 2131166778.
   */
  public static final int flag_border_radius;

  /**
   * Blank final set to 2131166777. Because it is not a compile-time constant, a change to its
   * value in the static block takes effect for callers without recompiling them.
   */
  public static final int flag_height;

  /**
   * Blank final set to 2131166778. "flag_width" sorts after "flag_height" because 'w' is above
   * 'h'.
   */
  public static final int flag_width;

  public static final int highlight_alpha_material_colored = 2131166988;

  public static final int highlight_alpha_material_dark = 2131166989;

  public static final int highlight_alpha_material_light = 2131166990;

  public static final int hint_alpha_material_dark = 2131166991;

  public static final int hint_alpha_material_light = 2131166992;

  public static final int hint_pressed_alpha_material_dark = 2131166993;

  public static final int hint_pressed_alpha_material_light = 2131166994;

  /**
   * The item_touch_helper fields are consecutive, 2131167066 to 2131167068. The m3_ block then
   * starts at 2131167264.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131167066;

  public static final int item_touch_helper_swipe_escape_max_velocity = 2131167067;

  public static final int item_touch_helper_swipe_escape_velocity = 2131167068;

  /**
   * The m3_ names sort after "item" because 'm' is above 'i', and they run without gaps from
   * 2131167264 to m3_toolbar_text_size_title at 2131167651.
   */
  public static final int m3_alert_dialog_action_bottom_padding = 2131167264;

  public static final int m3_alert_dialog_action_top_padding = 2131167265;

  public static final int m3_alert_dialog_corner_size = 2131167266;

  public static final int m3_alert_dialog_elevation = 2131167267;

  public static final int m3_alert_dialog_icon_margin = 2131167268;

  public static final int m3_alert_dialog_icon_size = 2131167269;

  public static final int m3_alert_dialog_title_bottom_margin = 2131167270;

  public static final int m3_appbar_expanded_title_margin_bottom = 2131167271;

  public static final int m3_appbar_expanded_title_margin_horizontal = 2131167272;

  public static final int m3_appbar_scrim_height_trigger = 2131167273;

  public static final int m3_appbar_scrim_height_trigger_large = 2131167274;

  public static final int m3_appbar_scrim_height_trigger_medium = 2131167275;

  public static final int m3_appbar_size_compact = 2131167276;

  public static final int m3_appbar_size_large = 2131167277;

  public static final int m3_appbar_size_medium = 2131167278;

  public static final int m3_back_progress_bottom_container_max_scale_x_distance = 2131167279;

  public static final int m3_back_progress_bottom_container_max_scale_y_distance = 2131167280;

  public static final int m3_back_progress_main_container_max_translation_y = 2131167281;

  public static final int m3_back_progress_main_container_min_edge_gap = 2131167282;

  public static final int m3_back_progress_side_container_max_scale_x_distance_grow = 2131167283;

  public static final int m3_back_progress_side_container_max_scale_x_distance_shrink = 2131167284;

  public static final int m3_back_progress_side_container_max_scale_y_distance = 2131167285;

  /**
   * Shorter names do not sort first unless they are a prefix. "m3_badge_horizontal_offset"
   * (2131167286) comes before "m3_badge_offset" (2131167287) because 'h' is below 'o'.
   */
  public static final int m3_badge_horizontal_offset = 2131167286;

  public static final int m3_badge_offset = 2131167287;

  public static final int m3_badge_size = 2131167288;

  public static final int m3_badge_vertical_offset = 2131167289;

  public static final int m3_badge_with_text_horizontal_offset = 2131167290;

  public static final int m3_badge_with_text_offset = 2131167291;

  public static final int m3_badge_with_text_size = 2131167292;

  public static final int m3_badge_with_text_vertical_offset = 2131167293;

  public static final int m3_badge_with_text_vertical_padding = 2131167294;

  public static final int m3_bottom_nav_item_active_indicator_height = 2131167295;

  public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131167296;

  public static final int m3_bottom_nav_item_active_indicator_width = 2131167297;

  public static final int m3_bottom_nav_item_padding_bottom = 2131167298;

  public static final int m3_bottom_nav_item_padding_top = 2131167299;

  public static final int m3_bottom_nav_min_height = 2131167300;

  public static final int m3_bottom_sheet_drag_handle_bottom_padding = 2131167301;

  public static final int m3_bottom_sheet_elevation = 2131167302;

  public static final int m3_bottom_sheet_modal_elevation = 2131167303;

  public static final int m3_bottomappbar_fab_cradle_margin = 2131167304;

  public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131167305;

  public static final int m3_bottomappbar_fab_cradle_vertical_offset = 2131167306;

  public static final int m3_bottomappbar_fab_end_margin = 2131167307;

  public static final int m3_bottomappbar_height = 2131167308;

  public static final int m3_bottomappbar_horizontal_padding = 2131167309;

  public static final int m3_btn_dialog_btn_min_width = 2131167310;

  public static final int m3_btn_dialog_btn_spacing = 2131167311;

  public static final int m3_btn_disabled_elevation = 2131167312;

  public static final int m3_btn_disabled_translation_z = 2131167313;

  public static final int m3_btn_elevated_btn_elevation = 2131167314;

  public static final int m3_btn_elevation = 2131167315;

  public static final int m3_btn_icon_btn_padding_left = 2131167316;

  public static final int m3_btn_icon_btn_padding_right = 2131167317;

  public static final int m3_btn_icon_only_default_padding = 2131167318;

  public static final int m3_btn_icon_only_default_size = 2131167319;

  public static final int m3_btn_icon_only_icon_padding = 2131167320;

  public static final int m3_btn_icon_only_min_width = 2131167321;

  public static final int m3_btn_inset = 2131167322;

  public static final int m3_btn_max_width = 2131167323;

  public static final int m3_btn_padding_bottom = 2131167324;

  public static final int m3_btn_padding_left = 2131167325;

  public static final int m3_btn_padding_right = 2131167326;

  public static final int m3_btn_padding_top = 2131167327;

  public static final int m3_btn_stroke_size = 2131167328;

  public static final int m3_btn_text_btn_icon_padding_left = 2131167329;

  public static final int m3_btn_text_btn_icon_padding_right = 2131167330;

  public static final int m3_btn_text_btn_padding_left = 2131167331;

  public static final int m3_btn_text_btn_padding_right = 2131167332;

  public static final int m3_btn_translation_z_base = 2131167333;

  public static final int m3_btn_translation_z_hovered = 2131167334;

  public static final int m3_card_disabled_z = 2131167335;

  public static final int m3_card_dragged_z = 2131167336;

  public static final int m3_card_elevated_disabled_z = 2131167337;

  public static final int m3_card_elevated_dragged_z = 2131167338;

  public static final int m3_card_elevated_elevation = 2131167339;

  public static final int m3_card_elevated_hovered_z = 2131167340;

  public static final int m3_card_elevation = 2131167341;

  public static final int m3_card_hovered_z = 2131167342;

  public static final int m3_card_stroke_width = 2131167343;

  public static final int m3_carousel_debug_keyline_width = 2131167344;

  public static final int m3_carousel_extra_small_item_size = 2131167345;

  public static final int m3_carousel_gone_size = 2131167346;

  public static final int m3_carousel_small_item_default_corner_size = 2131167347;

  public static final int m3_carousel_small_item_size_max = 2131167348;

  public static final int m3_carousel_small_item_size_min = 2131167349;

  public static final int m3_chip_checked_hovered_translation_z = 2131167350;

  public static final int m3_chip_corner_size = 2131167351;

  public static final int m3_chip_disabled_translation_z = 2131167352;

  public static final int m3_chip_dragged_translation_z = 2131167353;

  public static final int m3_chip_elevated_elevation = 2131167354;

  public static final int m3_chip_hovered_translation_z = 2131167355;

  public static final int m3_chip_icon_size = 2131167356;

  public static final int m3_comp_assist_chip_container_height = 2131167357;

  public static final int m3_comp_assist_chip_elevated_container_elevation = 2131167358;

  public static final int m3_comp_assist_chip_flat_container_elevation = 2131167359;

  public static final int m3_comp_assist_chip_flat_outline_width = 2131167360;

  public static final int m3_comp_assist_chip_with_icon_icon_size = 2131167361;

  public static final int m3_comp_badge_large_size = 2131167362;

  public static final int m3_comp_badge_size = 2131167363;

  public static final int m3_comp_bottom_app_bar_container_elevation = 2131167364;

  public static final int m3_comp_bottom_app_bar_container_height = 2131167365;

  public static final int m3_comp_checkbox_selected_disabled_container_opacity = 2131167366;

  public static final int m3_comp_date_picker_modal_date_today_container_outline_width = 2131167367;

  public static final int m3_comp_date_picker_modal_header_container_height = 2131167368;

  public static final int m3_comp_date_picker_modal_range_selection_header_container_height = 2131167369;

  public static final int m3_comp_divider_thickness = 2131167370;

  public static final int m3_comp_elevated_button_container_elevation = 2131167371;

  public static final int m3_comp_elevated_button_disabled_container_elevation = 2131167372;

  public static final int m3_comp_elevated_card_container_elevation = 2131167373;

  public static final int m3_comp_elevated_card_icon_size = 2131167374;

  public static final int m3_comp_extended_fab_primary_container_elevation = 2131167375;

  public static final int m3_comp_extended_fab_primary_container_height = 2131167376;

  public static final int m3_comp_extended_fab_primary_focus_container_elevation = 2131167377;

  /**
   * The two "focus" entries sort by their next word. "container_elevation" at 2131167377 precedes
   * "state_layer_opacity" at 2131167378 because 'c' is below 's'.
   */
  public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity = 2131167378;

  public static final int m3_comp_extended_fab_primary_hover_container_elevation = 2131167379;

  public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity = 2131167380;

  public static final int m3_comp_extended_fab_primary_icon_size = 2131167381;

  public static final int m3_comp_extended_fab_primary_pressed_container_elevation = 2131167382;

  public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 2131167383;

  public static final int m3_comp_fab_primary_container_elevation = 2131167384;

  public static final int m3_comp_fab_primary_container_height = 2131167385;

  public static final int m3_comp_fab_primary_focus_state_layer_opacity = 2131167386;

  public static final int m3_comp_fab_primary_hover_container_elevation = 2131167387;

  public static final int m3_comp_fab_primary_hover_state_layer_opacity = 2131167388;

  public static final int m3_comp_fab_primary_icon_size = 2131167389;

  public static final int m3_comp_fab_primary_large_container_height = 2131167390;

  public static final int m3_comp_fab_primary_large_icon_size = 2131167391;

  public static final int m3_comp_fab_primary_pressed_container_elevation = 2131167392;

  public static final int m3_comp_fab_primary_pressed_state_layer_opacity = 2131167393;

  public static final int m3_comp_fab_primary_small_container_height = 2131167394;

  public static final int m3_comp_fab_primary_small_icon_size = 2131167395;

  public static final int m3_comp_filled_autocomplete_menu_container_elevation = 2131167396;

  public static final int m3_comp_filled_button_container_elevation = 2131167397;

  public static final int m3_comp_filled_button_with_icon_icon_size = 2131167398;

  public static final int m3_comp_filled_card_container_elevation = 2131167399;

  public static final int m3_comp_filled_card_dragged_state_layer_opacity = 2131167400;

  public static final int m3_comp_filled_card_focus_state_layer_opacity = 2131167401;

  public static final int m3_comp_filled_card_hover_state_layer_opacity = 2131167402;

  public static final int m3_comp_filled_card_icon_size = 2131167403;

  public static final int m3_comp_filled_card_pressed_state_layer_opacity = 2131167404;

  public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131167405;

  public static final int m3_comp_filter_chip_container_height = 2131167406;

  public static final int m3_comp_filter_chip_elevated_container_elevation = 2131167407;

  public static final int m3_comp_filter_chip_flat_container_elevation = 2131167408;

  public static final int m3_comp_filter_chip_flat_unselected_outline_width = 2131167409;

  public static final int m3_comp_filter_chip_with_icon_icon_size = 2131167410;

  public static final int m3_comp_input_chip_container_elevation = 2131167411;

  public static final int m3_comp_input_chip_container_height = 2131167412;

  public static final int m3_comp_input_chip_unselected_outline_width = 2131167413;

  public static final int m3_comp_input_chip_with_avatar_avatar_size = 2131167414;

  public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131167415;

  public static final int m3_comp_menu_container_elevation = 2131167416;

  public static final int m3_comp_navigation_bar_active_indicator_height = 2131167417;

  public static final int m3_comp_navigation_bar_active_indicator_width = 2131167418;

  public static final int m3_comp_navigation_bar_container_elevation = 2131167419;

  public static final int m3_comp_navigation_bar_container_height = 2131167420;

  public static final int m3_comp_navigation_bar_focus_state_layer_opacity = 2131167421;

  public static final int m3_comp_navigation_bar_hover_state_layer_opacity = 2131167422;

  public static final int m3_comp_navigation_bar_icon_size = 2131167423;

  public static final int m3_comp_navigation_bar_pressed_state_layer_opacity = 2131167424;

  public static final int m3_comp_navigation_drawer_container_width = 2131167425;

  public static final int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131167426;

  public static final int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131167427;

  public static final int m3_comp_navigation_drawer_icon_size = 2131167428;

  public static final int m3_comp_navigation_drawer_modal_container_elevation = 2131167429;

  public static final int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131167430;

  public static final int m3_comp_navigation_drawer_standard_container_elevation = 2131167431;

  public static final int m3_comp_navigation_rail_active_indicator_height = 2131167432;

  public static final int m3_comp_navigation_rail_active_indicator_width = 2131167433;

  public static final int m3_comp_navigation_rail_container_elevation = 2131167434;

  public static final int m3_comp_navigation_rail_container_width = 2131167435;

  public static final int m3_comp_navigation_rail_focus_state_layer_opacity = 2131167436;

  public static final int m3_comp_navigation_rail_hover_state_layer_opacity = 2131167437;

  public static final int m3_comp_navigation_rail_icon_size = 2131167438;

  public static final int m3_comp_navigation_rail_pressed_state_layer_opacity = 2131167439;

  public static final int m3_comp_outlined_autocomplete_menu_container_elevation = 2131167440;

  public static final int m3_comp_outlined_button_disabled_outline_opacity = 2131167441;

  public static final int m3_comp_outlined_button_outline_width = 2131167442;

  public static final int m3_comp_outlined_card_container_elevation = 2131167443;

  public static final int m3_comp_outlined_card_disabled_outline_opacity = 2131167444;

  public static final int m3_comp_outlined_card_icon_size = 2131167445;

  public static final int m3_comp_outlined_card_outline_width = 2131167446;

  public static final int m3_comp_outlined_icon_button_unselected_outline_width = 2131167447;

  public static final int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131167448;

  public static final int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131167449;

  public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131167450;

  public static final int m3_comp_outlined_text_field_focus_outline_width = 2131167451;

  public static final int m3_comp_outlined_text_field_outline_width = 2131167452;

  public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131167453;

  public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131167454;

  public static final int m3_comp_primary_navigation_tab_active_indicator_height = 2131167455;

  public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131167456;

  public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131167457;

  public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131167458;

  public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131167459;

  public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131167460;

  public static final int m3_comp_progress_indicator_active_indicator_track_space = 2131167461;

  public static final int m3_comp_progress_indicator_stop_indicator_size = 2131167462;

  public static final int m3_comp_progress_indicator_track_thickness = 2131167463;

  public static final int m3_comp_radio_button_disabled_selected_icon_opacity = 2131167464;

  public static final int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131167465;

  public static final int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131167466;

  public static final int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131167467;

  public static final int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131167468;

  public static final int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131167469;

  public static final int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131167470;

  public static final int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131167471;

  public static final int m3_comp_scrim_container_opacity = 2131167472;

  public static final int m3_comp_search_bar_avatar_size = 2131167473;

  public static final int m3_comp_search_bar_container_elevation = 2131167474;

  public static final int m3_comp_search_bar_container_height = 2131167475;

  public static final int m3_comp_search_bar_hover_state_layer_opacity = 2131167476;

  public static final int m3_comp_search_bar_pressed_state_layer_opacity = 2131167477;

  public static final int m3_comp_search_view_container_elevation = 2131167478;

  public static final int m3_comp_search_view_docked_header_container_height = 2131167479;

  public static final int m3_comp_search_view_full_screen_header_container_height = 2131167480;

  public static final int m3_comp_secondary_navigation_tab_active_indicator_height = 2131167481;

  public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131167482;

  public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131167483;

  public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131167484;

  public static final int m3_comp_sheet_bottom_docked_drag_handle_height = 2131167485;

  public static final int m3_comp_sheet_bottom_docked_drag_handle_width = 2131167486;

  public static final int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131167487;

  public static final int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131167488;

  public static final int m3_comp_sheet_side_docked_container_width = 2131167489;

  public static final int m3_comp_sheet_side_docked_modal_container_elevation = 2131167490;

  public static final int m3_comp_sheet_side_docked_standard_container_elevation = 2131167491;

  /**
   * The three active_handle names differ only in their last word and take consecutive numbers in
   * order: height 2131167492, leading_space 2131167493, width 2131167494.
   */
  public static final int m3_comp_slider_active_handle_height = 2131167492;

  public static final int m3_comp_slider_active_handle_leading_space = 2131167493;

  public static final int m3_comp_slider_active_handle_width = 2131167494;

  public static final int m3_comp_slider_disabled_active_track_opacity = 2131167495;

  public static final int m3_comp_slider_disabled_handle_opacity = 2131167496;

  public static final int m3_comp_slider_disabled_inactive_track_opacity = 2131167497;

  public static final int m3_comp_slider_inactive_track_height = 2131167498;

  public static final int m3_comp_slider_stop_indicator_size = 2131167499;

  public static final int m3_comp_snackbar_container_elevation = 2131167500;

  public static final int m3_comp_suggestion_chip_container_height = 2131167501;

  public static final int m3_comp_suggestion_chip_elevated_container_elevation = 2131167502;

  public static final int m3_comp_suggestion_chip_flat_container_elevation = 2131167503;

  public static final int m3_comp_suggestion_chip_flat_outline_width = 2131167504;

  public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131167505;

  public static final int m3_comp_switch_disabled_selected_handle_opacity = 2131167506;

  public static final int m3_comp_switch_disabled_selected_icon_opacity = 2131167507;

  public static final int m3_comp_switch_disabled_track_opacity = 2131167508;

  public static final int m3_comp_switch_disabled_unselected_handle_opacity = 2131167509;

  public static final int m3_comp_switch_disabled_unselected_icon_opacity = 2131167510;

  public static final int m3_comp_switch_selected_focus_state_layer_opacity = 2131167511;

  public static final int m3_comp_switch_selected_hover_state_layer_opacity = 2131167512;

  public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 2131167513;

  public static final int m3_comp_switch_track_height = 2131167514;

  public static final int m3_comp_switch_track_width = 2131167515;

  public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 2131167516;

  public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 2131167517;

  public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131167518;

  public static final int m3_comp_text_button_focus_state_layer_opacity = 2131167519;

  public static final int m3_comp_text_button_hover_state_layer_opacity = 2131167520;

  public static final int m3_comp_text_button_pressed_state_layer_opacity = 2131167521;

  public static final int m3_comp_time_input_time_input_field_focus_outline_width = 2131167522;

  public static final int m3_comp_time_picker_container_elevation = 2131167523;

  public static final int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131167524;

  public static final int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131167525;

  public static final int m3_comp_time_picker_period_selector_outline_width = 2131167526;

  public static final int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131167527;

  public static final int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131167528;

  public static final int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131167529;

  public static final int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131167530;

  public static final int m3_comp_top_app_bar_large_container_height = 2131167531;

  public static final int m3_comp_top_app_bar_medium_container_height = 2131167532;

  public static final int m3_comp_top_app_bar_small_container_elevation = 2131167533;

  public static final int m3_comp_top_app_bar_small_container_height = 2131167534;

  public static final int m3_comp_top_app_bar_small_on_scroll_container_elevation = 2131167535;

  public static final int m3_datepicker_elevation = 2131167536;

  public static final int m3_divider_heavy_thickness = 2131167537;

  public static final int m3_extended_fab_bottom_padding = 2131167538;

  public static final int m3_extended_fab_end_padding = 2131167539;

  public static final int m3_extended_fab_icon_padding = 2131167540;

  public static final int m3_extended_fab_min_height = 2131167541;

  public static final int m3_extended_fab_start_padding = 2131167542;

  public static final int m3_extended_fab_top_padding = 2131167543;

  public static final int m3_fab_border_width = 2131167544;

  public static final int m3_fab_corner_size = 2131167545;

  public static final int m3_fab_translation_z_hovered_focused = 2131167546;

  public static final int m3_fab_translation_z_pressed = 2131167547;

  public static final int m3_large_fab_max_image_size = 2131167548;

  public static final int m3_large_fab_size = 2131167549;

  public static final int m3_large_text_vertical_offset_adjustment = 2131167550;

  public static final int m3_menu_elevation = 2131167551;

  public static final int m3_nav_badge_with_text_vertical_offset = 2131167552;

  public static final int m3_navigation_drawer_layout_corner_size = 2131167553;

  public static final int m3_navigation_item_active_indicator_label_padding = 2131167554;

  public static final int m3_navigation_item_horizontal_padding = 2131167555;

  public static final int m3_navigation_item_icon_padding = 2131167556;

  public static final int m3_navigation_item_shape_inset_bottom = 2131167557;

  public static final int m3_navigation_item_shape_inset_end = 2131167558;

  public static final int m3_navigation_item_shape_inset_start = 2131167559;

  public static final int m3_navigation_item_shape_inset_top = 2131167560;

  public static final int m3_navigation_item_vertical_padding = 2131167561;

  public static final int m3_navigation_menu_divider_horizontal_padding = 2131167562;

  public static final int m3_navigation_menu_headline_horizontal_padding = 2131167563;

  public static final int m3_navigation_rail_default_width = 2131167564;

  public static final int m3_navigation_rail_elevation = 2131167565;

  public static final int m3_navigation_rail_icon_size = 2131167566;

  public static final int m3_navigation_rail_item_active_indicator_height = 2131167567;

  public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131167568;

  public static final int m3_navigation_rail_item_active_indicator_width = 2131167569;

  public static final int m3_navigation_rail_item_min_height = 2131167570;

  public static final int m3_navigation_rail_item_padding_bottom = 2131167571;

  /**
   * The "_with_large_font" variant extends "m3_navigation_rail_item_padding_bottom", so it sits
   * right after it at 2131167572, before "padding_top" at 2131167573.
   */
  public static final int m3_navigation_rail_item_padding_bottom_with_large_font = 2131167572;

  public static final int m3_navigation_rail_item_padding_top = 2131167573;

  public static final int m3_navigation_rail_item_padding_top_with_large_font = 2131167574;

  public static final int m3_navigation_rail_label_padding_horizontal = 2131167575;

  public static final int m3_ripple_default_alpha = 2131167576;

  public static final int m3_ripple_focused_alpha = 2131167577;

  public static final int m3_ripple_hovered_alpha = 2131167578;

  public static final int m3_ripple_pressed_alpha = 2131167579;

  public static final int m3_ripple_selectable_pressed_alpha = 2131167580;

  public static final int m3_searchbar_elevation = 2131167581;

  public static final int m3_searchbar_height = 2131167582;

  public static final int m3_searchbar_margin_horizontal = 2131167583;

  public static final int m3_searchbar_margin_vertical = 2131167584;

  public static final int m3_searchbar_outlined_stroke_width = 2131167585;

  public static final int m3_searchbar_padding_start = 2131167586;

  public static final int m3_searchbar_text_margin_start_no_navigation_icon = 2131167587;

  public static final int m3_searchbar_text_size = 2131167588;

  public static final int m3_searchview_divider_size = 2131167589;

  public static final int m3_searchview_elevation = 2131167590;

  public static final int m3_searchview_height = 2131167591;

  public static final int m3_side_sheet_margin_detached = 2131167592;

  public static final int m3_side_sheet_modal_elevation = 2131167593;

  public static final int m3_side_sheet_standard_elevation = 2131167594;

  public static final int m3_side_sheet_width = 2131167595;

  public static final int m3_simple_item_color_hovered_alpha = 2131167596;

  public static final int m3_simple_item_color_selected_alpha = 2131167597;

  public static final int m3_slider_thumb_elevation = 2131167598;

  public static final int m3_small_fab_max_image_size = 2131167599;

  public static final int m3_small_fab_size = 2131167600;

  public static final int m3_snackbar_action_text_color_alpha = 2131167601;

  public static final int m3_snackbar_margin = 2131167602;

  public static final int m3_sys_elevation_level0 = 2131167603;

  public static final int m3_sys_elevation_level1 = 2131167604;

  public static final int m3_sys_elevation_level2 = 2131167605;

  public static final int m3_sys_elevation_level3 = 2131167606;

  public static final int m3_sys_elevation_level4 = 2131167607;

  public static final int m3_sys_elevation_level5 = 2131167608;

  /**
   * The easing entries come in groups of four (x1, x2, y1, y2). For example, the
   * emphasized_accelerate group takes 2131167609 through 2131167612.
   */
  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131167609;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131167610;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131167611;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131167612;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131167613;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131167614;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131167615;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131167616;

  /**
   * Within "legacy", "accelerate" sorts before "control" and "decelerate". That gives
   * 2131167617–2131167620, then 2131167621–2131167624, then 2131167625–2131167628.
   */
  public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131167617;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131167618;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131167619;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131167620;

  public static final int m3_sys_motion_easing_legacy_control_x1 = 2131167621;

  public static final int m3_sys_motion_easing_legacy_control_x2 = 2131167622;

  public static final int m3_sys_motion_easing_legacy_control_y1 = 2131167623;

  public static final int m3_sys_motion_easing_legacy_control_y2 = 2131167624;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131167625;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131167626;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131167627;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131167628;

  public static final int m3_sys_motion_easing_linear_control_x1 = 2131167629;

  public static final int m3_sys_motion_easing_linear_control_x2 = 2131167630;

  public static final int m3_sys_motion_easing_linear_control_y1 = 2131167631;

  public static final int m3_sys_motion_easing_linear_control_y2 = 2131167632;

  public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131167633;

  public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131167634;

  public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131167635;

  public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131167636;

  public static final int m3_sys_motion_easing_standard_control_x1 = 2131167637;

  public static final int m3_sys_motion_easing_standard_control_x2 = 2131167638;

  public static final int m3_sys_motion_easing_standard_control_y1 = 2131167639;

  public static final int m3_sys_motion_easing_standard_control_y2 = 2131167640;

  public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131167641;

  public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131167642;

  public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131167643;

  public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131167644;

  public static final int m3_sys_state_dragged_state_layer_opacity = 2131167645;

  public static final int m3_sys_state_focus_state_layer_opacity = 2131167646;

  public static final int m3_sys_state_hover_state_layer_opacity = 2131167647;

  public static final int m3_sys_state_pressed_state_layer_opacity = 2131167648;

  public static final int m3_timepicker_display_stroke_width = 2131167649;

  public static final int m3_timepicker_window_elevation = 2131167650;

  public static final int m3_toolbar_text_size_title = 2131167651;

  /**
   * Jumps from m3_toolbar_text_size_title (2131167651) to 2131167708. The material_ run then
   * continues consecutively to 2131167744.
   */
  public static final int material_bottom_sheet_max_width = 2131167708;

  public static final int material_clock_display_height = 2131167709;

  public static final int material_clock_display_padding = 2131167710;

  public static final int material_clock_display_width = 2131167711;

  public static final int material_clock_face_margin_bottom = 2131167712;

  public static final int material_clock_face_margin_top = 2131167713;

  public static final int material_clock_hand_center_dot_radius = 2131167714;

  public static final int material_clock_hand_padding = 2131167715;

  public static final int material_clock_hand_stroke_width = 2131167716;

  public static final int material_clock_number_text_size = 2131167717;

  public static final int material_clock_period_toggle_height = 2131167718;

  public static final int material_clock_period_toggle_horizontal_gap = 2131167719;

  public static final int material_clock_period_toggle_vertical_gap = 2131167720;

  public static final int material_clock_period_toggle_width = 2131167721;

  public static final int material_clock_size = 2131167722;

  public static final int material_cursor_inset = 2131167723;

  public static final int material_cursor_width = 2131167724;

  public static final int material_divider_thickness = 2131167725;

  public static final int material_emphasis_disabled = 2131167726;

  public static final int material_emphasis_disabled_background = 2131167727;

  public static final int material_emphasis_high_type = 2131167728;

  public static final int material_emphasis_medium = 2131167729;

  /**
   * Digits and underscores inside a name sort by their codes as well. "font_1_3" entries
   * (2131167730, 2131167731) precede "font_2_0" entries (2131167732, 2131167733).
   */
  public static final int material_filled_edittext_font_1_3_padding_bottom = 2131167730;

  public static final int material_filled_edittext_font_1_3_padding_top = 2131167731;

  public static final int material_filled_edittext_font_2_0_padding_bottom = 2131167732;

  public static final int material_filled_edittext_font_2_0_padding_top = 2131167733;

  public static final int material_font_1_3_box_collapsed_padding_top = 2131167734;

  public static final int material_font_2_0_box_collapsed_padding_top = 2131167735;

  public static final int material_helper_text_default_padding_top = 2131167736;

  public static final int material_helper_text_font_1_3_padding_horizontal = 2131167737;

  public static final int material_helper_text_font_1_3_padding_top = 2131167738;

  public static final int material_input_text_to_prefix_suffix_padding = 2131167739;

  public static final int material_textinput_default_width = 2131167740;

  public static final int material_textinput_max_width = 2131167741;

  public static final int material_textinput_min_width = 2131167742;

  public static final int material_time_picker_minimum_screen_height = 2131167743;

  public static final int material_time_picker_minimum_screen_width = 2131167744;

  /**
   * The mtrl_ block starts at 2131167786 and runs without gaps to
   * mtrl_transition_shared_axis_slide_distance at 2131167983.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 2131167786;

  public static final int mtrl_alert_dialog_background_inset_end = 2131167787;

  public static final int mtrl_alert_dialog_background_inset_start = 2131167788;

  public static final int mtrl_alert_dialog_background_inset_top = 2131167789;

  public static final int mtrl_alert_dialog_picker_background_inset = 2131167790;

  public static final int mtrl_badge_horizontal_edge_offset = 2131167791;

  public static final int mtrl_badge_long_text_horizontal_padding = 2131167792;

  public static final int mtrl_badge_size = 2131167793;

  public static final int mtrl_badge_text_horizontal_edge_offset = 2131167794;

  public static final int mtrl_badge_text_size = 2131167795;

  public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131167796;

  public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131167797;

  public static final int mtrl_badge_with_text_size = 2131167798;

  /**
   * An uppercase letter sorts before '_'. "mtrl_bottomappbar_fabOffsetEndMode" (2131167799)
   * therefore precedes "mtrl_bottomappbar_fab_bottom_margin" (2131167800), because 'O' has a lower
   * code than '_'.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131167799;

  public static final int mtrl_bottomappbar_fab_bottom_margin = 2131167800;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 2131167801;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131167802;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131167803;

  public static final int mtrl_bottomappbar_height = 2131167804;

  public static final int mtrl_btn_corner_radius = 2131167805;

  public static final int mtrl_btn_dialog_btn_min_width = 2131167806;

  public static final int mtrl_btn_disabled_elevation = 2131167807;

  public static final int mtrl_btn_disabled_z = 2131167808;

  public static final int mtrl_btn_elevation = 2131167809;

  public static final int mtrl_btn_focused_z = 2131167810;

  public static final int mtrl_btn_hovered_z = 2131167811;

  public static final int mtrl_btn_icon_btn_padding_left = 2131167812;

  public static final int mtrl_btn_icon_padding = 2131167813;

  public static final int mtrl_btn_inset = 2131167814;

  public static final int mtrl_btn_letter_spacing = 2131167815;

  public static final int mtrl_btn_max_width = 2131167816;

  public static final int mtrl_btn_padding_bottom = 2131167817;

  public static final int mtrl_btn_padding_left = 2131167818;

  public static final int mtrl_btn_padding_right = 2131167819;

  public static final int mtrl_btn_padding_top = 2131167820;

  public static final int mtrl_btn_pressed_z = 2131167821;

  public static final int mtrl_btn_snackbar_margin_horizontal = 2131167822;

  public static final int mtrl_btn_stroke_size = 2131167823;

  public static final int mtrl_btn_text_btn_icon_padding = 2131167824;

  public static final int mtrl_btn_text_btn_padding_left = 2131167825;

  public static final int mtrl_btn_text_btn_padding_right = 2131167826;

  public static final int mtrl_btn_text_size = 2131167827;

  public static final int mtrl_btn_z = 2131167828;

  public static final int mtrl_calendar_action_confirm_button_min_width = 2131167829;

  public static final int mtrl_calendar_action_height = 2131167830;

  public static final int mtrl_calendar_action_padding = 2131167831;

  public static final int mtrl_calendar_bottom_padding = 2131167832;

  public static final int mtrl_calendar_content_padding = 2131167833;

  public static final int mtrl_calendar_day_corner = 2131167834;

  public static final int mtrl_calendar_day_height = 2131167835;

  public static final int mtrl_calendar_day_horizontal_padding = 2131167836;

  public static final int mtrl_calendar_day_today_stroke = 2131167837;

  public static final int mtrl_calendar_day_vertical_padding = 2131167838;

  public static final int mtrl_calendar_day_width = 2131167839;

  public static final int mtrl_calendar_days_of_week_height = 2131167840;

  public static final int mtrl_calendar_dialog_background_inset = 2131167841;

  public static final int mtrl_calendar_header_content_padding = 2131167842;

  public static final int mtrl_calendar_header_content_padding_fullscreen = 2131167843;

  public static final int mtrl_calendar_header_divider_thickness = 2131167844;

  public static final int mtrl_calendar_header_height = 2131167845;

  public static final int mtrl_calendar_header_height_fullscreen = 2131167846;

  public static final int mtrl_calendar_header_selection_line_height = 2131167847;

  public static final int mtrl_calendar_header_text_padding = 2131167848;

  public static final int mtrl_calendar_header_toggle_margin_bottom = 2131167849;

  public static final int mtrl_calendar_header_toggle_margin_top = 2131167850;

  public static final int mtrl_calendar_landscape_header_width = 2131167851;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131167852;

  public static final int mtrl_calendar_month_horizontal_padding = 2131167853;

  public static final int mtrl_calendar_month_vertical_padding = 2131167854;

  public static final int mtrl_calendar_navigation_bottom_padding = 2131167855;

  public static final int mtrl_calendar_navigation_height = 2131167856;

  public static final int mtrl_calendar_navigation_top_padding = 2131167857;

  public static final int mtrl_calendar_pre_l_text_clip_padding = 2131167858;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131167859;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131167860;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131167861;

  public static final int mtrl_calendar_selection_text_baseline_to_top = 2131167862;

  public static final int mtrl_calendar_text_input_padding_top = 2131167863;

  public static final int mtrl_calendar_title_baseline_to_top = 2131167864;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131167865;

  public static final int mtrl_calendar_year_corner = 2131167866;

  public static final int mtrl_calendar_year_height = 2131167867;

  public static final int mtrl_calendar_year_horizontal_padding = 2131167868;

  public static final int mtrl_calendar_year_vertical_padding = 2131167869;

  public static final int mtrl_calendar_year_width = 2131167870;

  public static final int mtrl_card_checked_icon_margin = 2131167871;

  public static final int mtrl_card_checked_icon_size = 2131167872;

  public static final int mtrl_card_corner_radius = 2131167873;

  public static final int mtrl_card_dragged_z = 2131167874;

  public static final int mtrl_card_elevation = 2131167875;

  public static final int mtrl_card_spacing = 2131167876;

  public static final int mtrl_chip_pressed_translation_z = 2131167877;

  public static final int mtrl_chip_text_size = 2131167878;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131167879;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131167880;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131167881;

  public static final int mtrl_extended_fab_bottom_padding = 2131167882;

  public static final int mtrl_extended_fab_disabled_elevation = 2131167883;

  public static final int mtrl_extended_fab_disabled_translation_z = 2131167884;

  public static final int mtrl_extended_fab_elevation = 2131167885;

  public static final int mtrl_extended_fab_end_padding = 2131167886;

  public static final int mtrl_extended_fab_end_padding_icon = 2131167887;

  public static final int mtrl_extended_fab_icon_size = 2131167888;

  public static final int mtrl_extended_fab_icon_text_spacing = 2131167889;

  public static final int mtrl_extended_fab_min_height = 2131167890;

  public static final int mtrl_extended_fab_min_width = 2131167891;

  public static final int mtrl_extended_fab_start_padding = 2131167892;

  public static final int mtrl_extended_fab_start_padding_icon = 2131167893;

  public static final int mtrl_extended_fab_top_padding = 2131167894;

  public static final int mtrl_extended_fab_translation_z_base = 2131167895;

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131167896;

  public static final int mtrl_extended_fab_translation_z_pressed = 2131167897;

  public static final int mtrl_fab_elevation = 2131167898;

  public static final int mtrl_fab_min_touch_target = 2131167899;

  public static final int mtrl_fab_translation_z_hovered_focused = 2131167900;

  public static final int mtrl_fab_translation_z_pressed = 2131167901;

  public static final int mtrl_high_ripple_default_alpha = 2131167902;

  public static final int mtrl_high_ripple_focused_alpha = 2131167903;

  public static final int mtrl_high_ripple_hovered_alpha = 2131167904;

  public static final int mtrl_high_ripple_pressed_alpha = 2131167905;

  public static final int mtrl_low_ripple_default_alpha = 2131167906;

  public static final int mtrl_low_ripple_focused_alpha = 2131167907;

  public static final int mtrl_low_ripple_hovered_alpha = 2131167908;

  public static final int mtrl_low_ripple_pressed_alpha = 2131167909;

  public static final int mtrl_min_touch_target_size = 2131167910;

  public static final int mtrl_navigation_bar_item_default_icon_size = 2131167911;

  public static final int mtrl_navigation_bar_item_default_margin = 2131167912;

  public static final int mtrl_navigation_elevation = 2131167913;

  public static final int mtrl_navigation_item_horizontal_padding = 2131167914;

  public static final int mtrl_navigation_item_icon_padding = 2131167915;

  public static final int mtrl_navigation_item_icon_size = 2131167916;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 2131167917;

  public static final int mtrl_navigation_item_shape_vertical_margin = 2131167918;

  public static final int mtrl_navigation_rail_active_text_size = 2131167919;

  public static final int mtrl_navigation_rail_compact_width = 2131167920;

  public static final int mtrl_navigation_rail_default_width = 2131167921;

  public static final int mtrl_navigation_rail_elevation = 2131167922;

  public static final int mtrl_navigation_rail_icon_margin = 2131167923;

  public static final int mtrl_navigation_rail_icon_size = 2131167924;

  public static final int mtrl_navigation_rail_margin = 2131167925;

  public static final int mtrl_navigation_rail_text_bottom_margin = 2131167926;

  public static final int mtrl_navigation_rail_text_size = 2131167927;

  public static final int mtrl_progress_circular_inset = 2131167928;

  public static final int mtrl_progress_circular_inset_extra_small = 2131167929;

  public static final int mtrl_progress_circular_inset_medium = 2131167930;

  public static final int mtrl_progress_circular_inset_small = 2131167931;

  public static final int mtrl_progress_circular_radius = 2131167932;

  public static final int mtrl_progress_circular_size = 2131167933;

  public static final int mtrl_progress_circular_size_extra_small = 2131167934;

  public static final int mtrl_progress_circular_size_medium = 2131167935;

  public static final int mtrl_progress_circular_size_small = 2131167936;

  public static final int mtrl_progress_circular_track_thickness_extra_small = 2131167937;

  public static final int mtrl_progress_circular_track_thickness_medium = 2131167938;

  public static final int mtrl_progress_circular_track_thickness_small = 2131167939;

  public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2131167940;

  public static final int mtrl_progress_track_thickness = 2131167941;

  public static final int mtrl_shape_corner_size_large_component = 2131167942;

  public static final int mtrl_shape_corner_size_medium_component = 2131167943;

  public static final int mtrl_shape_corner_size_small_component = 2131167944;

  public static final int mtrl_slider_halo_radius = 2131167945;

  public static final int mtrl_slider_label_padding = 2131167946;

  public static final int mtrl_slider_label_radius = 2131167947;

  public static final int mtrl_slider_label_square_side = 2131167948;

  public static final int mtrl_slider_thumb_elevation = 2131167949;

  public static final int mtrl_slider_thumb_radius = 2131167950;

  public static final int mtrl_slider_tick_min_spacing = 2131167951;

  public static final int mtrl_slider_tick_radius = 2131167952;

  public static final int mtrl_slider_track_height = 2131167953;

  public static final int mtrl_slider_track_side_padding = 2131167954;

  public static final int mtrl_slider_widget_height = 2131167955;

  public static final int mtrl_snackbar_action_text_color_alpha = 2131167956;

  public static final int mtrl_snackbar_background_corner_radius = 2131167957;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 2131167958;

  public static final int mtrl_snackbar_margin = 2131167959;

  public static final int mtrl_snackbar_message_margin_horizontal = 2131167960;

  public static final int mtrl_snackbar_padding_horizontal = 2131167961;

  public static final int mtrl_switch_text_padding = 2131167962;

  public static final int mtrl_switch_thumb_elevation = 2131167963;

  public static final int mtrl_switch_thumb_icon_size = 2131167964;

  public static final int mtrl_switch_thumb_size = 2131167965;

  public static final int mtrl_switch_track_height = 2131167966;

  public static final int mtrl_switch_track_width = 2131167967;

  public static final int mtrl_textinput_box_corner_radius_medium = 2131167968;

  public static final int mtrl_textinput_box_corner_radius_small = 2131167969;

  public static final int mtrl_textinput_box_label_cutout_padding = 2131167970;

  public static final int mtrl_textinput_box_stroke_width_default = 2131167971;

  public static final int mtrl_textinput_box_stroke_width_focused = 2131167972;

  public static final int mtrl_textinput_counter_margin_start = 2131167973;

  public static final int mtrl_textinput_end_icon_margin_start = 2131167974;

  public static final int mtrl_textinput_outline_box_expanded_padding = 2131167975;

  public static final int mtrl_textinput_start_icon_margin_end = 2131167976;

  /**
   * "toolbar" sorts before "tooltip" ('b' below 't'), which puts this at 2131167977, just ahead of
   * mtrl_tooltip_arrowSize at 2131167978.
   */
  public static final int mtrl_toolbar_default_height = 2131167977;

  /**
   * Mixed-case tooltip names still follow character order: arrowSize 2131167978, cornerSize
   * 2131167979, minHeight 2131167980, minWidth 2131167981.
   */
  public static final int mtrl_tooltip_arrowSize = 2131167978;

  public static final int mtrl_tooltip_cornerSize = 2131167979;

  public static final int mtrl_tooltip_minHeight = 2131167980;

  public static final int mtrl_tooltip_minWidth = 2131167981;

  public static final int mtrl_tooltip_padding = 2131167982;

  public static final int mtrl_transition_shared_axis_slide_distance = 2131167983;

  /**
   * The notification_ fields start at 2131168019. All are consecutive except one gap, noted on
   * notification_small_icon_background_padding.
   */
  public static final int notification_action_icon_size = 2131168019;

  public static final int notification_action_text_size = 2131168020;

  public static final int notification_big_circle_margin = 2131168021;

  public static final int notification_content_margin_start = 2131168022;

  public static final int notification_large_icon_height = 2131168023;

  public static final int notification_large_icon_width = 2131168024;

  public static final int notification_main_column_padding_top = 2131168025;

  public static final int notification_media_narrow_margin = 2131168026;

  public static final int notification_right_icon_size = 2131168027;

  public static final int notification_right_side_padding_top = 2131168028;

  /**
   * Is 2131168030, two above notification_right_side_padding_top (2131168028), so 2131168029 has
   * no field in this class.
   */
  public static final int notification_small_icon_background_padding = 2131168030;

  public static final int notification_small_icon_size_as_large = 2131168031;

  public static final int notification_subtext_size = 2131168032;

  public static final int notification_top_pad = 2131168033;

  public static final int notification_top_pad_large_text = 2131168034;

  /**
   * The plotline_ fields run 2131168149 to 2131168154, after a jump from
   * notification_top_pad_large_text at 2131168034.
   */
  public static final int plotline_animation_padding = 2131168149;

  public static final int plotline_arrow_height = 2131168150;

  public static final int plotline_arrow_width = 2131168151;

  public static final int plotline_flows_margin = 2131168152;

  public static final int plotline_flows_padding = 2131168153;

  public static final int plotline_overlay_offset = 2131168154;

  /**
   * Blank final set to 2131168408 in the static block. Like the other blank fields, a caller
   * cannot use it in a switch case label, since its value is only known once the class is
   * initialized.
   */
  public static final int score_text_font_size;

  /**
   * Blank final set to 2131168483. "bat_icon" sorts before "name", so this sits one below
   * space_between_flag_and_name.
   */
  public static final int space_between_flag_and_bat_icon;

  /**
   * Blank final set to 2131168484, directly after space_between_flag_and_bat_icon.
   */
  public static final int space_between_flag_and_name;

  /**
   * Blank final set to 2131168562, which places it between space_between_flag_and_name
   * (2131168484) and the tooltip block starting at 2131168605.
   */
  public static final int team_name_font_size;

  /**
   * Blank final set to 2131168605. It opens a consecutive tooltip run up to 2131168617 in which
   * blank and literal fields alternate: 2131168605, 2131168607, 2131168613 and 2131168615 are
   * filled in the static block, and the rest are literals.
   */
  public static final int tooltip_bottomPadding;

  /**
   * Literal constant 2131168606, sandwiched between two blank fields. Callers inline this number
   * but load its neighbours at run time, even though all three are simple ints.
   */
  public static final int tooltip_corner_radius = 2131168606;

  /**
   * Blank final set to 2131168607, one above tooltip_corner_radius. "corner" sorts before
   * "height".
   */
  public static final int tooltip_height;

  public static final int tooltip_horizontal_padding = 2131168608;

  public static final int tooltip_leftPadding = 2131168609;

  public static final int tooltip_margin = 2131168610;

  public static final int tooltip_precise_anchor_extra_offset = 2131168611;

  public static final int tooltip_precise_anchor_threshold = 2131168612;

  /**
   * Blank final set to 2131168613. It follows tooltip_precise_anchor_threshold (2131168612)
   * because "t" is above "p".
   */
  public static final int tooltip_topPadding;

  public static final int tooltip_vertical_padding = 2131168614;

  /**
   * Blank final set to 2131168615. It sorts after tooltip_vertical_padding (2131168614) and before
   * the y_offset entries because 'w' lies between 'v' and 'y'.
   */
  public static final int tooltip_width;

  public static final int tooltip_y_offset_non_touch = 2131168616;

  /**
   * Highest value in the class, 2131168617. It leaves 2147483647 − 2131168617 = 16315030 below
   * Integer.MAX_VALUE, so every id here is a positive int.
   */
  public static final int tooltip_y_offset_touch = 2131168617;

  // Assigned here, so these ids are not compile-time constants.
  static {
    // Runs once, when the class is initialized. Each of the nineteen blank finals must be assigned
    // exactly once here, or compilation fails, whether an assignment is left out or repeated.
    _10sdp = 2131165200;
    _1sdp = 2131165310;
    // Order inside this block does not matter. Each line stores a literal and no assignment reads
    // another field, so any order leaves the same values.
    arrow_icon_size = 2131166111;
    ball_icon_size = 2131166138;
    bat_icon_size = 2131166154;
    border_radius = 2131166190;
    content_row_horizontal_padding = 2131166336;
    content_row_vertical_padding = 2131166337;
    // The three flag assignments give consecutive numbers, 2131166776 to 2131166778. They match
    // the run of flag field declarations.
    flag_border_radius = 2131166776;
    flag_height = 2131166777;
    flag_width = 2131166778;
    // Assigns 2131168408. Any caller that reads score_text_font_size gets this number only after
    // this block has run.
    score_text_font_size = 2131168408;
    space_between_flag_and_bat_icon = 2131168483;
    space_between_flag_and_name = 2131168484;
    team_name_font_size = 2131168562;
    // The four tooltip assignments (2131168605, 2131168607, 2131168613, 2131168615) fill the gaps
    // between the literal tooltip fields, completing the consecutive run from 2131168605 to
    // 2131168617.
    tooltip_bottomPadding = 2131168605;
    tooltip_height = 2131168607;
    tooltip_topPadding = 2131168613;
    // Last assignment. Once it runs, initialization is complete and every field holds its final
    // value for the life of the class.
    tooltip_width = 2131168615;
  }
}

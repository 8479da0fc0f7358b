/*
 * Resolves Android layout resource ids and root-view tags into this app's binding classes,
 * answering the calls that the androidx data binding library makes on a DataBinderMapper. A static
 * SparseIntArray turns each R.layout id into a dense local number from 1 to 113. getDataBinder
 * reads the root view's tag, picks one of three switch methods by that number's block of fifty,
 * and builds the binding only when the tag names the same layout. getLayoutId works the other way,
 * from tag string to R.layout id, through a HashMap built in a nested holder class.
 * convertBrIdToString names the two known variable ids, and collectDependencies returns the
 * mappers of three library modules for layouts this table does not hold.
 */
package com.calderio.lotusecho;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.databinding.ActivityAboutBindingImpl;
import com.calderio.lotusecho.databinding.ActivityAddDeviceBindingImpl;
import com.calderio.lotusecho.databinding.ActivityAddGroupBindingImpl;
import com.calderio.lotusecho.databinding.ActivityBuiltInBackgroundBindingImpl;
import com.calderio.lotusecho.databinding.ActivityBulbBindingImpl;
import com.calderio.lotusecho.databinding.ActivityChangeBackgroundBindingImpl;
import com.calderio.lotusecho.databinding.ActivityColorfulBindingImpl;
import com.calderio.lotusecho.databinding.ActivityCommonBaseBindingImpl;
import com.calderio.lotusecho.databinding.ActivityCommonControlColorBaseBindingImpl;
import com.calderio.lotusecho.databinding.ActivityCommonEchoBindingImpl;
import com.calderio.lotusecho.databinding.ActivityCommonWayColorBindingImpl;
import com.calderio.lotusecho.databinding.ActivityCopperWireBindingImpl;
import com.calderio.lotusecho.databinding.ActivityFeedbackBindingImpl;
import com.calderio.lotusecho.databinding.ActivityLampDetailBindingImpl;
import com.calderio.lotusecho.databinding.ActivityLampWithDetailBindingImpl;
import com.calderio.lotusecho.databinding.ActivityLanguageBindingImpl;
import com.calderio.lotusecho.databinding.ActivityLineSequenceBindingImpl;
import com.calderio.lotusecho.databinding.ActivityMainBindingImpl;
import com.calderio.lotusecho.databinding.ActivityOtherAppShareBindingImpl;
import com.calderio.lotusecho.databinding.ActivityScanBindingImpl;
import com.calderio.lotusecho.databinding.ActivitySettingBindingImpl;
import com.calderio.lotusecho.databinding.ActivityShareBindingImpl;
import com.calderio.lotusecho.databinding.ActivityShareDetailsBindingImpl;
import com.calderio.lotusecho.databinding.ActivitySplashBindingImpl;
import com.calderio.lotusecho.databinding.ActivitySwitchDeviceBindingImpl;
import com.calderio.lotusecho.databinding.ActivitySymphonyAddScenesBindingImpl;
import com.calderio.lotusecho.databinding.ActivitySymphonyBindingImpl;
import com.calderio.lotusecho.databinding.DialogCommonBottomListDialogBindingImpl;
import com.calderio.lotusecho.databinding.FragmentBcMicBindingImpl;
import com.calderio.lotusecho.databinding.FragmentBcModeBindingImpl;
import com.calderio.lotusecho.databinding.FragmentBcMusicBindingImpl;
import com.calderio.lotusecho.databinding.FragmentBcPaletteBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCfMicBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCfModeBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCfMusicBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCfPaletteBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCfPhoneMicBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCfRhythmBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCfSceneBindingImpl;
import com.calderio.lotusecho.databinding.FragmentColdAndWarmLightBindingImpl;
import com.calderio.lotusecho.databinding.FragmentColdLightBindingImpl;
import com.calderio.lotusecho.databinding.FragmentColorfulLightBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCommonColorfulAndSymphonyPaletteLayoutBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCommonWarmModeBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCopperWireBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCopperWireMicBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCopperWireModeBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCwMicBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCwModelBindingImpl;
import com.calderio.lotusecho.databinding.FragmentCwPaletteBindingImpl;
import com.calderio.lotusecho.databinding.FragmentMicBindingImpl;
import com.calderio.lotusecho.databinding.FragmentModelBindingImpl;
import com.calderio.lotusecho.databinding.FragmentMusicBindingImpl;
import com.calderio.lotusecho.databinding.FragmentPaletteBindingImpl;
import com.calderio.lotusecho.databinding.FragmentRhythmBindingImpl;
import com.calderio.lotusecho.databinding.FragmentSyDiyBindingImpl;
import com.calderio.lotusecho.databinding.FragmentSyInternalBindingImpl;
import com.calderio.lotusecho.databinding.FragmentSyInternalSceneBindingImpl;
import com.calderio.lotusecho.databinding.FragmentSyMicBindingImpl;
import com.calderio.lotusecho.databinding.FragmentSyModeBindingImpl;
import com.calderio.lotusecho.databinding.FragmentSyMusicBindingImpl;
import com.calderio.lotusecho.databinding.FragmentSyPaletteBindingImpl;
import com.calderio.lotusecho.databinding.FragmentSyPhoneMicBindingImpl;
import com.calderio.lotusecho.databinding.FragmentSyRhythmBindingImpl;
import com.calderio.lotusecho.databinding.FragmentSyScenceBindingImpl;
import com.calderio.lotusecho.databinding.FragmentTimingBindingImpl;
import com.calderio.lotusecho.databinding.FragmentWarmLightBindingImpl;
import com.calderio.lotusecho.databinding.FragmentWuluPaletteBindingImpl;
import com.calderio.lotusecho.databinding.FragmentWyMicBindingImpl;
import com.calderio.lotusecho.databinding.FragmentWyModelBindingImpl;
import com.calderio.lotusecho.databinding.FragmentWyPaletteBindingImpl;
import com.calderio.lotusecho.databinding.IncludeBulbTabLayoutBindingImpl;
import com.calderio.lotusecho.databinding.IncludeCfCommonRhythmModeLayoutBindingImpl;
import com.calderio.lotusecho.databinding.IncludeColorfulTabLayoutBindingImpl;
import com.calderio.lotusecho.databinding.IncludeCommonFragmentMusicPlayLayoutBindingImpl;
import com.calderio.lotusecho.databinding.IncludeCommonFragmentMusicTopLayoutBindingImpl;
import com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBindingImpl;
import com.calderio.lotusecho.databinding.IncludeCommonItemSpeedAndBrightnessBindingImpl;
import com.calderio.lotusecho.databinding.IncludeCommonMainLinearItemBindingImpl;
import com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBindingImpl;
import com.calderio.lotusecho.databinding.IncludeCopperWireTabLayoutBindingImpl;
import com.calderio.lotusecho.databinding.IncludeSyCommonRhythmModeLayoutBindingImpl;
import com.calderio.lotusecho.databinding.IncludeToolbarBindingImpl;
import com.calderio.lotusecho.databinding.ItemAddScenesModeLayoutBindingImpl;
import com.calderio.lotusecho.databinding.ItemBcMusicListCellBindingImpl;
import com.calderio.lotusecho.databinding.ItemBcPaletteColorBlockBindingImpl;
import com.calderio.lotusecho.databinding.ItemBuiltInBindingImpl;
import com.calderio.lotusecho.databinding.ItemCfPaletteColorBlockBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonAddDeviceCheckedBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonCheckedGroupBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonFragmentBcWarmBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonFragmentCopperWireModeListBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonFragmentInternalSceneBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonFragmentModeListBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonFragmentSceneBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonFragmentSceneDiyAddBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonFragmentSceneDiyBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonFragmentWarmBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonGroupBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonHeadBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonPaletteColorBlockBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBindingImpl;
import com.calderio.lotusecho.databinding.ItemCommonWriteHeadBindingImpl;
import com.calderio.lotusecho.databinding.ItemCopperWireLayoutBindingImpl;
import com.calderio.lotusecho.databinding.ItemCopperWirePaletteLayoutBindingImpl;
import com.calderio.lotusecho.databinding.ItemLanguageBindingImpl;
import com.calderio.lotusecho.databinding.ItemLineSequenceBindingImpl;
import com.calderio.lotusecho.databinding.ItemMultiTypeSimpleNoneMarginBindingImpl;
import com.calderio.lotusecho.databinding.ItemOtherAppShareBindingImpl;
import com.calderio.lotusecho.databinding.ItemSwitchDeviceBindingImpl;
import com.calderio.lotusecho.databinding.ItemTestBindingImpl;
import com.calderio.lotusecho.databinding.ItemTimingWeekBindingImpl;
import com.calderio.lotusecho.databinding.PopwinDescTopMenuItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class keeps no instance state: every table is static and filled once, so any number of
 * instances share the same lookups. Four pieces must stay in step when a layout is added, renamed
 * or removed: the LAYOUT_ constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch
 * method chosen by (id - 1) / 50, and the tag entry in InnerLayoutIdLookup. If one is missed, the
 * layout either falls through to a null result or is rejected with a tag error at inflation time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are numbered densely from 1 in the same order as the imports and the lookup puts.
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as "not one of this mapper's layouts". The number also fixes which
   * switch method handles the layout: 1 to 50 go to internalGetViewDataBinding0, 51 to 100 to
   * internalGetViewDataBinding1, and 101 to 113 to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDDEVICE = 2;

  private static final int LAYOUT_ACTIVITYADDGROUP = 3;

  private static final int LAYOUT_ACTIVITYBUILTINBACKGROUND = 4;

  private static final int LAYOUT_ACTIVITYBULB = 5;

  private static final int LAYOUT_ACTIVITYCHANGEBACKGROUND = 6;

  private static final int LAYOUT_ACTIVITYCOLORFUL = 7;

  private static final int LAYOUT_ACTIVITYCOMMONBASE = 8;

  private static final int LAYOUT_ACTIVITYCOMMONCONTROLCOLORBASE = 9;

  private static final int LAYOUT_ACTIVITYCOMMONECHO = 10;

  private static final int LAYOUT_ACTIVITYCOMMONWAYCOLOR = 11;

  private static final int LAYOUT_ACTIVITYCOPPERWIRE = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  private static final int LAYOUT_ACTIVITYLAMPDETAIL = 14;

  private static final int LAYOUT_ACTIVITYLAMPWITHDETAIL = 15;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 16;

  private static final int LAYOUT_ACTIVITYLINESEQUENCE = 17;

  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYOTHERAPPSHARE = 19;

  private static final int LAYOUT_ACTIVITYSCAN = 20;

  private static final int LAYOUT_ACTIVITYSETTING = 21;

  private static final int LAYOUT_ACTIVITYSHARE = 22;

  private static final int LAYOUT_ACTIVITYSHAREDETAILS = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYSWITCHDEVICE = 25;

  private static final int LAYOUT_ACTIVITYSYMPHONY = 26;

  private static final int LAYOUT_ACTIVITYSYMPHONYADDSCENES = 27;

  private static final int LAYOUT_DIALOGCOMMONBOTTOMLISTDIALOG = 28;

  private static final int LAYOUT_FRAGMENTBCMIC = 29;

  private static final int LAYOUT_FRAGMENTBCMODE = 30;

  private static final int LAYOUT_FRAGMENTBCMUSIC = 31;

  private static final int LAYOUT_FRAGMENTBCPALETTE = 32;

  private static final int LAYOUT_FRAGMENTCFMIC = 33;

  private static final int LAYOUT_FRAGMENTCFMODE = 34;

  private static final int LAYOUT_FRAGMENTCFMUSIC = 35;

  private static final int LAYOUT_FRAGMENTCFPALETTE = 36;

  private static final int LAYOUT_FRAGMENTCFPHONEMIC = 37;

  private static final int LAYOUT_FRAGMENTCFRHYTHM = 38;

  private static final int LAYOUT_FRAGMENTCFSCENE = 39;

  private static final int LAYOUT_FRAGMENTCOLDANDWARMLIGHT = 40;

  private static final int LAYOUT_FRAGMENTCOLDLIGHT = 41;

  private static final int LAYOUT_FRAGMENTCOLORFULLIGHT = 42;

  private static final int LAYOUT_FRAGMENTCOMMONCOLORFULANDSYMPHONYPALETTELAYOUT = 43;

  private static final int LAYOUT_FRAGMENTCOMMONWARMMODE = 44;

  private static final int LAYOUT_FRAGMENTCOPPERWIRE = 45;

  private static final int LAYOUT_FRAGMENTCOPPERWIREMIC = 46;

  private static final int LAYOUT_FRAGMENTCOPPERWIREMODE = 47;

  private static final int LAYOUT_FRAGMENTCWMIC = 48;

  private static final int LAYOUT_FRAGMENTCWMODEL = 49;

  /**
   * This is the last id of the first block of fifty, since (50 - 1) / 50 = 0. It is therefore the
   * last case in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTCWPALETTE = 50;

  /**
   * This is the first id of the second block, since (51 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1 and not in the first switch method. Moving a layout across this
   * boundary means moving its case to the matching method as well.
   */
  private static final int LAYOUT_FRAGMENTMIC = 51;

  private static final int LAYOUT_FRAGMENTMODEL = 52;

  private static final int LAYOUT_FRAGMENTMUSIC = 53;

  private static final int LAYOUT_FRAGMENTPALETTE = 54;

  private static final int LAYOUT_FRAGMENTRHYTHM = 55;

  private static final int LAYOUT_FRAGMENTSYDIY = 56;

  private static final int LAYOUT_FRAGMENTSYINTERNAL = 57;

  private static final int LAYOUT_FRAGMENTSYINTERNALSCENE = 58;

  private static final int LAYOUT_FRAGMENTSYMIC = 59;

  private static final int LAYOUT_FRAGMENTSYMODE = 60;

  private static final int LAYOUT_FRAGMENTSYMUSIC = 61;

  private static final int LAYOUT_FRAGMENTSYPALETTE = 62;

  private static final int LAYOUT_FRAGMENTSYPHONEMIC = 63;

  private static final int LAYOUT_FRAGMENTSYRHYTHM = 64;

  private static final int LAYOUT_FRAGMENTSYSCENCE = 65;

  private static final int LAYOUT_FRAGMENTTIMING = 66;

  private static final int LAYOUT_FRAGMENTWARMLIGHT = 67;

  private static final int LAYOUT_FRAGMENTWULUPALETTE = 68;

  private static final int LAYOUT_FRAGMENTWYMIC = 69;

  private static final int LAYOUT_FRAGMENTWYMODEL = 70;

  private static final int LAYOUT_FRAGMENTWYPALETTE = 71;

  private static final int LAYOUT_INCLUDEBULBTABLAYOUT = 72;

  private static final int LAYOUT_INCLUDECFCOMMONRHYTHMMODELAYOUT = 73;

  private static final int LAYOUT_INCLUDECOLORFULTABLAYOUT = 74;

  /**
   * This id and the next are the only layouts that also appear in the View[] overload of
   * getDataBinder. Their binding classes are built from an array of root views rather than a
   * single view.
   */
  private static final int LAYOUT_INCLUDECOMMONFRAGMENTMUSICPLAYLAYOUT = 75;

  private static final int LAYOUT_INCLUDECOMMONFRAGMENTMUSICTOPLAYOUT = 76;

  private static final int LAYOUT_INCLUDECOMMONITEMBRIGHTNESS = 77;

  private static final int LAYOUT_INCLUDECOMMONITEMSPEEDANDBRIGHTNESS = 78;

  private static final int LAYOUT_INCLUDECOMMONMAINLINEARITEM = 79;

  private static final int LAYOUT_INCLUDECOMMONPALETTEPERCENTAGELAYOUT = 80;

  private static final int LAYOUT_INCLUDECOPPERWIRETABLAYOUT = 81;

  private static final int LAYOUT_INCLUDESYCOMMONRHYTHMMODELAYOUT = 82;

  private static final int LAYOUT_INCLUDETOOLBAR = 83;

  private static final int LAYOUT_ITEMADDSCENESMODELAYOUT = 84;

  private static final int LAYOUT_ITEMBCMUSICLISTCELL = 85;

  private static final int LAYOUT_ITEMBCPALETTECOLORBLOCK = 86;

  private static final int LAYOUT_ITEMBUILTIN = 87;

  private static final int LAYOUT_ITEMCFPALETTECOLORBLOCK = 88;

  private static final int LAYOUT_ITEMCOMMONADDDEVICECHECKED = 89;

  private static final int LAYOUT_ITEMCOMMONCHECKEDGROUP = 90;

  private static final int LAYOUT_ITEMCOMMONFRAGMENTBCWARM = 91;

  private static final int LAYOUT_ITEMCOMMONFRAGMENTCOPPERWIREMODELIST = 92;

  private static final int LAYOUT_ITEMCOMMONFRAGMENTINTERNALSCENE = 93;

  private static final int LAYOUT_ITEMCOMMONFRAGMENTMODELIST = 94;

  private static final int LAYOUT_ITEMCOMMONFRAGMENTSCENE = 95;

  private static final int LAYOUT_ITEMCOMMONFRAGMENTSCENEDIY = 96;

  private static final int LAYOUT_ITEMCOMMONFRAGMENTSCENEDIYADD = 97;

  private static final int LAYOUT_ITEMCOMMONFRAGMENTWARM = 98;

  private static final int LAYOUT_ITEMCOMMONGROUP = 99;

  /**
   * This is the last id of the second block, since (100 - 1) / 50 = 1, so it is the last case in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMCOMMONHEAD = 100;

  /**
   * This is the first id of the third block, since (101 - 1) / 50 = 2, so it and every later id
   * are handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMCOMMONPALETTECOLORBLOCK = 101;

  private static final int LAYOUT_ITEMCOMMONPALETTETOPSMALLSELECTOR = 102;

  private static final int LAYOUT_ITEMCOMMONWRITEHEAD = 103;

  private static final int LAYOUT_ITEMCOPPERWIRELAYOUT = 104;

  private static final int LAYOUT_ITEMCOPPERWIREPALETTELAYOUT = 105;

  private static final int LAYOUT_ITEMLANGUAGE = 106;

  private static final int LAYOUT_ITEMLINESEQUENCE = 107;

  private static final int LAYOUT_ITEMMULTITYPESIMPLENONEMARGIN = 108;

  private static final int LAYOUT_ITEMOTHERAPPSHARE = 109;

  private static final int LAYOUT_ITEMSWITCHDEVICE = 110;

  private static final int LAYOUT_ITEMTEST = 111;

  private static final int LAYOUT_ITEMTIMINGWEEK = 112;

  /**
   * This is the highest local id, and 113 matches both the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and the number of puts in its static block. A new layout would take
   * 114, and (114 - 1) / 50 = 2 still lands in the third switch method; id 151 would be the first
   * to need a fourth method and a new case in getDataBinder.
   */
  private static final int LAYOUT_POPWINDESCTOPMENUITEM = 113;

  /**
   * This table maps R.layout resource ids, which are large platform-assigned ints, onto the small
   * local ids above so the switch methods can test compact constants. The constructor argument is
   * only an initial capacity; the array still grows if more entries are put. It is filled in the
   * static block below when the class is first initialised and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(113);

  static {
    // Each put pairs one R.layout id with its local constant. A second put with the same R.layout
    // key would overwrite the first, so each resource must appear once. The order of the puts has
    // no effect on lookups, though it mirrors the constant numbering.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device, LAYOUT_ACTIVITYADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_group, LAYOUT_ACTIVITYADDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_built_in_background, LAYOUT_ACTIVITYBUILTINBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bulb, LAYOUT_ACTIVITYBULB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_background, LAYOUT_ACTIVITYCHANGEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_colorful, LAYOUT_ACTIVITYCOLORFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_base, LAYOUT_ACTIVITYCOMMONBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_control_color_base, LAYOUT_ACTIVITYCOMMONCONTROLCOLORBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_echo, LAYOUT_ACTIVITYCOMMONECHO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_way_color, LAYOUT_ACTIVITYCOMMONWAYCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_copper_wire, LAYOUT_ACTIVITYCOPPERWIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lamp_detail, LAYOUT_ACTIVITYLAMPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lamp_with_detail, LAYOUT_ACTIVITYLAMPWITHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_sequence, LAYOUT_ACTIVITYLINESEQUENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_app_share, LAYOUT_ACTIVITYOTHERAPPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_details, LAYOUT_ACTIVITYSHAREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_device, LAYOUT_ACTIVITYSWITCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_symphony, LAYOUT_ACTIVITYSYMPHONY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_symphony_add_scenes, LAYOUT_ACTIVITYSYMPHONYADDSCENES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_bottom_list_dialog, LAYOUT_DIALOGCOMMONBOTTOMLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bc_mic, LAYOUT_FRAGMENTBCMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bc_mode, LAYOUT_FRAGMENTBCMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bc_music, LAYOUT_FRAGMENTBCMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bc_palette, LAYOUT_FRAGMENTBCPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cf_mic, LAYOUT_FRAGMENTCFMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cf_mode, LAYOUT_FRAGMENTCFMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cf_music, LAYOUT_FRAGMENTCFMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cf_palette, LAYOUT_FRAGMENTCFPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cf_phone_mic, LAYOUT_FRAGMENTCFPHONEMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cf_rhythm, LAYOUT_FRAGMENTCFRHYTHM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cf_scene, LAYOUT_FRAGMENTCFSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cold_and_warm_light, LAYOUT_FRAGMENTCOLDANDWARMLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cold_light, LAYOUT_FRAGMENTCOLDLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_colorful_light, LAYOUT_FRAGMENTCOLORFULLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_colorful_and_symphony_palette_layout, LAYOUT_FRAGMENTCOMMONCOLORFULANDSYMPHONYPALETTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_warm_mode, LAYOUT_FRAGMENTCOMMONWARMMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copper_wire, LAYOUT_FRAGMENTCOPPERWIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copper_wire_mic, LAYOUT_FRAGMENTCOPPERWIREMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copper_wire_mode, LAYOUT_FRAGMENTCOPPERWIREMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cw_mic, LAYOUT_FRAGMENTCWMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cw_model, LAYOUT_FRAGMENTCWMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cw_palette, LAYOUT_FRAGMENTCWPALETTE);
    // This is the first put whose local id falls in the second block: fragment_mic maps to 51, so
    // getDataBinder sends it to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mic, LAYOUT_FRAGMENTMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_model, LAYOUT_FRAGMENTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_palette, LAYOUT_FRAGMENTPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rhythm, LAYOUT_FRAGMENTRHYTHM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sy_diy, LAYOUT_FRAGMENTSYDIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sy_internal, LAYOUT_FRAGMENTSYINTERNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sy_internal_scene, LAYOUT_FRAGMENTSYINTERNALSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sy_mic, LAYOUT_FRAGMENTSYMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sy_mode, LAYOUT_FRAGMENTSYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sy_music, LAYOUT_FRAGMENTSYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sy_palette, LAYOUT_FRAGMENTSYPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sy_phone_mic, LAYOUT_FRAGMENTSYPHONEMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sy_rhythm, LAYOUT_FRAGMENTSYRHYTHM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sy_scence, LAYOUT_FRAGMENTSYSCENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timing, LAYOUT_FRAGMENTTIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warm_light, LAYOUT_FRAGMENTWARMLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wulu_palette, LAYOUT_FRAGMENTWULUPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wy_mic, LAYOUT_FRAGMENTWYMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wy_model, LAYOUT_FRAGMENTWYMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wy_palette, LAYOUT_FRAGMENTWYPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_bulb_tab_layout, LAYOUT_INCLUDEBULBTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_cf_common_rhythm_mode_layout, LAYOUT_INCLUDECFCOMMONRHYTHMMODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_colorful_tab_layout, LAYOUT_INCLUDECOLORFULTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_fragment_music_play_layout, LAYOUT_INCLUDECOMMONFRAGMENTMUSICPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_fragment_music_top_layout, LAYOUT_INCLUDECOMMONFRAGMENTMUSICTOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_item_brightness, LAYOUT_INCLUDECOMMONITEMBRIGHTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_item_speed_and_brightness, LAYOUT_INCLUDECOMMONITEMSPEEDANDBRIGHTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_main_linear_item, LAYOUT_INCLUDECOMMONMAINLINEARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_palette_percentage_layout, LAYOUT_INCLUDECOMMONPALETTEPERCENTAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_copper_wire_tab_layout, LAYOUT_INCLUDECOPPERWIRETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sy_common_rhythm_mode_layout, LAYOUT_INCLUDESYCOMMONRHYTHMMODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_scenes_mode_layout, LAYOUT_ITEMADDSCENESMODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bc_music_list_cell, LAYOUT_ITEMBCMUSICLISTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bc_palette_color_block, LAYOUT_ITEMBCPALETTECOLORBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_built_in, LAYOUT_ITEMBUILTIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cf_palette_color_block, LAYOUT_ITEMCFPALETTECOLORBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_add_device_checked, LAYOUT_ITEMCOMMONADDDEVICECHECKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_checked_group, LAYOUT_ITEMCOMMONCHECKEDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_fragment_bc_warm, LAYOUT_ITEMCOMMONFRAGMENTBCWARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_fragment_copper_wire_mode_list, LAYOUT_ITEMCOMMONFRAGMENTCOPPERWIREMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_fragment_internal_scene, LAYOUT_ITEMCOMMONFRAGMENTINTERNALSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_fragment_mode_list, LAYOUT_ITEMCOMMONFRAGMENTMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_fragment_scene, LAYOUT_ITEMCOMMONFRAGMENTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_fragment_scene_diy, LAYOUT_ITEMCOMMONFRAGMENTSCENEDIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_fragment_scene_diy_add, LAYOUT_ITEMCOMMONFRAGMENTSCENEDIYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_fragment_warm, LAYOUT_ITEMCOMMONFRAGMENTWARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_group, LAYOUT_ITEMCOMMONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_head, LAYOUT_ITEMCOMMONHEAD);
    // From here on the local ids are 101 and above, so these layouts resolve through
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_palette_color_block, LAYOUT_ITEMCOMMONPALETTECOLORBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_palette_top_small_selector, LAYOUT_ITEMCOMMONPALETTETOPSMALLSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_write_head, LAYOUT_ITEMCOMMONWRITEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_copper_wire_layout, LAYOUT_ITEMCOPPERWIRELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_copper_wire_palette_layout, LAYOUT_ITEMCOPPERWIREPALETTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line_sequence, LAYOUT_ITEMLINESEQUENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_type_simple_none_margin, LAYOUT_ITEMMULTITYPESIMPLENONEMARGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_app_share, LAYOUT_ITEMOTHERAPPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_device, LAYOUT_ITEMSWITCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timing_week, LAYOUT_ITEMTIMINGWEEK);
    // This is the last of the 113 puts, giving local id 113. Any layout added to the binding table
    // also needs a line here, or INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 and getDataBinder returns
    // null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwin_desc_top_menu_item, LAYOUT_POPWINDESCTOPMENUITEM);
  }

  /**
   * Builds the binding for local ids 1 to 50, after getDataBinder has rejected a null tag. Each
   * case first compares the tag with the exact string for its own layout. It constructs the
   * matching binding class on a match and throws IllegalArgumentException otherwise, so a view
   * inflated from a different layout or variant fails loudly instead of being bound to the wrong
   * class. An id with no case here falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch tests the local id, not the R.layout id. Case labels must therefore be the
    // LAYOUT_ constants, which are compile-time ints, and each must belong to the block of fifty
    // that getDataBinder routes to this method.
    switch(localizedLayoutId) {
      // Every case in the three switch methods has the same shape: compare the tag, then return a
      // new binding or throw. A case never breaks out to the trailing return null.
      case  LAYOUT_ACTIVITYABOUT: {
        // The tag string is the resource folder plus the layout name with a "_0" suffix; it is the
        // same key stored in InnerLayoutIdLookup. Calling equals on the literal keeps the
        // comparison null-safe, although getDataBinder has already thrown for a null tag. For
        // example, a view tagged "layout/activity_main_0" arriving with the activity_about id
        // fails here.
        if ("layout/activity_about_0".equals(tag)) {
          // The binding constructor receives the component unchanged; this mapper does not read or
          // check it and only hands it on.
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message includes the tag that was actually received, which shows which layout the
        // view really came from when an R.layout id and an inflated view do not match.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDEVICE: {
        if ("layout/activity_add_device_0".equals(tag)) {
          return new ActivityAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDGROUP: {
        if ("layout/activity_add_group_0".equals(tag)) {
          return new ActivityAddGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUILTINBACKGROUND: {
        if ("layout/activity_built_in_background_0".equals(tag)) {
          return new ActivityBuiltInBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_built_in_background is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBULB: {
        if ("layout/activity_bulb_0".equals(tag)) {
          return new ActivityBulbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEBACKGROUND: {
        if ("layout/activity_change_background_0".equals(tag)) {
          return new ActivityChangeBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_background is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLORFUL: {
        if ("layout/activity_colorful_0".equals(tag)) {
          return new ActivityColorfulBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_colorful is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONBASE: {
        if ("layout/activity_common_base_0".equals(tag)) {
          return new ActivityCommonBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONCONTROLCOLORBASE: {
        if ("layout/activity_common_control_color_base_0".equals(tag)) {
          return new ActivityCommonControlColorBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_control_color_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONECHO: {
        if ("layout/activity_common_echo_0".equals(tag)) {
          return new ActivityCommonEchoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_echo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONWAYCOLOR: {
        if ("layout/activity_common_way_color_0".equals(tag)) {
          return new ActivityCommonWayColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_way_color is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOPPERWIRE: {
        if ("layout/activity_copper_wire_0".equals(tag)) {
          return new ActivityCopperWireBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_copper_wire is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAMPDETAIL: {
        if ("layout/activity_lamp_detail_0".equals(tag)) {
          return new ActivityLampDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lamp_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAMPWITHDETAIL: {
        if ("layout/activity_lamp_with_detail_0".equals(tag)) {
          return new ActivityLampWithDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lamp_with_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new ActivityLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINESEQUENCE: {
        if ("layout/activity_line_sequence_0".equals(tag)) {
          return new ActivityLineSequenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_line_sequence is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERAPPSHARE: {
        if ("layout/activity_other_app_share_0".equals(tag)) {
          return new ActivityOtherAppShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_app_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARE: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ActivityShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREDETAILS: {
        if ("layout/activity_share_details_0".equals(tag)) {
          return new ActivityShareDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWITCHDEVICE: {
        if ("layout/activity_switch_device_0".equals(tag)) {
          return new ActivitySwitchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYMPHONY: {
        if ("layout/activity_symphony_0".equals(tag)) {
          return new ActivitySymphonyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_symphony is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYMPHONYADDSCENES: {
        if ("layout/activity_symphony_add_scenes_0".equals(tag)) {
          return new ActivitySymphonyAddScenesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_symphony_add_scenes is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONBOTTOMLISTDIALOG: {
        if ("layout/dialog_common_bottom_list_dialog_0".equals(tag)) {
          return new DialogCommonBottomListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_bottom_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBCMIC: {
        if ("layout/fragment_bc_mic_0".equals(tag)) {
          return new FragmentBcMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bc_mic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBCMODE: {
        if ("layout/fragment_bc_mode_0".equals(tag)) {
          return new FragmentBcModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bc_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBCMUSIC: {
        if ("layout/fragment_bc_music_0".equals(tag)) {
          return new FragmentBcMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bc_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBCPALETTE: {
        if ("layout/fragment_bc_palette_0".equals(tag)) {
          return new FragmentBcPaletteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bc_palette is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCFMIC: {
        if ("layout/fragment_cf_mic_0".equals(tag)) {
          return new FragmentCfMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cf_mic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCFMODE: {
        if ("layout/fragment_cf_mode_0".equals(tag)) {
          return new FragmentCfModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cf_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCFMUSIC: {
        if ("layout/fragment_cf_music_0".equals(tag)) {
          return new FragmentCfMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cf_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCFPALETTE: {
        if ("layout/fragment_cf_palette_0".equals(tag)) {
          return new FragmentCfPaletteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cf_palette is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCFPHONEMIC: {
        if ("layout/fragment_cf_phone_mic_0".equals(tag)) {
          return new FragmentCfPhoneMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cf_phone_mic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCFRHYTHM: {
        if ("layout/fragment_cf_rhythm_0".equals(tag)) {
          return new FragmentCfRhythmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cf_rhythm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCFSCENE: {
        if ("layout/fragment_cf_scene_0".equals(tag)) {
          return new FragmentCfSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cf_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLDANDWARMLIGHT: {
        if ("layout/fragment_cold_and_warm_light_0".equals(tag)) {
          return new FragmentColdAndWarmLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cold_and_warm_light is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLDLIGHT: {
        if ("layout/fragment_cold_light_0".equals(tag)) {
          return new FragmentColdLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cold_light is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORFULLIGHT: {
        if ("layout/fragment_colorful_light_0".equals(tag)) {
          return new FragmentColorfulLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_colorful_light is invalid. Received: " + tag);
      }
      // This layout has the longest name in the table. The tag literal, the lookup key and the
      // error message must all spell it the same way, because the match is an exact string
      // comparison.
      case  LAYOUT_FRAGMENTCOMMONCOLORFULANDSYMPHONYPALETTELAYOUT: {
        if ("layout/fragment_common_colorful_and_symphony_palette_layout_0".equals(tag)) {
          return new FragmentCommonColorfulAndSymphonyPaletteLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_colorful_and_symphony_palette_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONWARMMODE: {
        if ("layout/fragment_common_warm_mode_0".equals(tag)) {
          return new FragmentCommonWarmModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_warm_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOPPERWIRE: {
        if ("layout/fragment_copper_wire_0".equals(tag)) {
          return new FragmentCopperWireBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_copper_wire is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOPPERWIREMIC: {
        if ("layout/fragment_copper_wire_mic_0".equals(tag)) {
          return new FragmentCopperWireMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_copper_wire_mic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOPPERWIREMODE: {
        if ("layout/fragment_copper_wire_mode_0".equals(tag)) {
          return new FragmentCopperWireModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_copper_wire_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCWMIC: {
        if ("layout/fragment_cw_mic_0".equals(tag)) {
          return new FragmentCwMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cw_mic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCWMODEL: {
        if ("layout/fragment_cw_model_0".equals(tag)) {
          return new FragmentCwModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cw_model is invalid. Received: " + tag);
      }
      // This is the final case of the first block, local id 50. Ids from 51 upward never reach
      // this switch because getDataBinder sends them to the later methods.
      case  LAYOUT_FRAGMENTCWPALETTE: {
        if ("layout/fragment_cw_palette_0".equals(tag)) {
          return new FragmentCwPaletteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cw_palette is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id in 1 to 50 with no case above. With the present table that set
    // is empty, since all fifty constants have cases.
    return null;
  }

  /**
   * Handles local ids 51 to 100 in the same way as internalGetViewDataBinding0: match the tag
   * exactly, construct the binding or throw IllegalArgumentException. Two of its cases build their
   * binding from a one-element view array instead of a single view.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // fragment_mic is local id 51, the first case of this block; its tag check follows the same
      // "_0" suffix rule as the others.
      case  LAYOUT_FRAGMENTMIC: {
        if ("layout/fragment_mic_0".equals(tag)) {
          return new FragmentMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODEL: {
        if ("layout/fragment_model_0".equals(tag)) {
          return new FragmentModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_model is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUSIC: {
        if ("layout/fragment_music_0".equals(tag)) {
          return new FragmentMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPALETTE: {
        if ("layout/fragment_palette_0".equals(tag)) {
          return new FragmentPaletteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_palette is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRHYTHM: {
        if ("layout/fragment_rhythm_0".equals(tag)) {
          return new FragmentRhythmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rhythm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYDIY: {
        if ("layout/fragment_sy_diy_0".equals(tag)) {
          return new FragmentSyDiyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sy_diy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYINTERNAL: {
        if ("layout/fragment_sy_internal_0".equals(tag)) {
          return new FragmentSyInternalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sy_internal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYINTERNALSCENE: {
        if ("layout/fragment_sy_internal_scene_0".equals(tag)) {
          return new FragmentSyInternalSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sy_internal_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYMIC: {
        if ("layout/fragment_sy_mic_0".equals(tag)) {
          return new FragmentSyMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sy_mic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYMODE: {
        if ("layout/fragment_sy_mode_0".equals(tag)) {
          return new FragmentSyModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sy_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYMUSIC: {
        if ("layout/fragment_sy_music_0".equals(tag)) {
          return new FragmentSyMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sy_music is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYPALETTE: {
        if ("layout/fragment_sy_palette_0".equals(tag)) {
          return new FragmentSyPaletteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sy_palette is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYPHONEMIC: {
        if ("layout/fragment_sy_phone_mic_0".equals(tag)) {
          return new FragmentSyPhoneMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sy_phone_mic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYRHYTHM: {
        if ("layout/fragment_sy_rhythm_0".equals(tag)) {
          return new FragmentSyRhythmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sy_rhythm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSCENCE: {
        if ("layout/fragment_sy_scence_0".equals(tag)) {
          return new FragmentSyScenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sy_scence is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMING: {
        if ("layout/fragment_timing_0".equals(tag)) {
          return new FragmentTimingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWARMLIGHT: {
        if ("layout/fragment_warm_light_0".equals(tag)) {
          return new FragmentWarmLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_warm_light is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWULUPALETTE: {
        if ("layout/fragment_wulu_palette_0".equals(tag)) {
          return new FragmentWuluPaletteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wulu_palette is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWYMIC: {
        if ("layout/fragment_wy_mic_0".equals(tag)) {
          return new FragmentWyMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wy_mic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWYMODEL: {
        if ("layout/fragment_wy_model_0".equals(tag)) {
          return new FragmentWyModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wy_model is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWYPALETTE: {
        if ("layout/fragment_wy_palette_0".equals(tag)) {
          return new FragmentWyPaletteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wy_palette is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEBULBTABLAYOUT: {
        if ("layout/include_bulb_tab_layout_0".equals(tag)) {
          return new IncludeBulbTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_bulb_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECFCOMMONRHYTHMMODELAYOUT: {
        if ("layout/include_cf_common_rhythm_mode_layout_0".equals(tag)) {
          return new IncludeCfCommonRhythmModeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_cf_common_rhythm_mode_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOLORFULTABLAYOUT: {
        if ("layout/include_colorful_tab_layout_0".equals(tag)) {
          return new IncludeColorfulTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_colorful_tab_layout is invalid. Received: " + tag);
      }
      // This layout's binding class takes a View array, so even the single-view path wraps the one
      // root view in a new array of length one. The View[] overload of getDataBinder builds the
      // same class from the caller's whole array.
      case  LAYOUT_INCLUDECOMMONFRAGMENTMUSICPLAYLAYOUT: {
        if ("layout/include_common_fragment_music_play_layout_0".equals(tag)) {
          // The new array holds only the given root view; no other views from the same inflation
          // are added on this path.
          return new IncludeCommonFragmentMusicPlayLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_common_fragment_music_play_layout is invalid. Received: " + tag);
      }
      // This is the second layout whose binding class takes a View array, handled the same way as
      // the music play layout above.
      case  LAYOUT_INCLUDECOMMONFRAGMENTMUSICTOPLAYOUT: {
        if ("layout/include_common_fragment_music_top_layout_0".equals(tag)) {
          // As with the case above, the single view is wrapped in a one-element array to suit the
          // constructor.
          return new IncludeCommonFragmentMusicTopLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_common_fragment_music_top_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMMONITEMBRIGHTNESS: {
        if ("layout/include_common_item_brightness_0".equals(tag)) {
          return new IncludeCommonItemBrightnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_common_item_brightness is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMMONITEMSPEEDANDBRIGHTNESS: {
        if ("layout/include_common_item_speed_and_brightness_0".equals(tag)) {
          return new IncludeCommonItemSpeedAndBrightnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_common_item_speed_and_brightness is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMMONMAINLINEARITEM: {
        if ("layout/include_common_main_linear_item_0".equals(tag)) {
          return new IncludeCommonMainLinearItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_common_main_linear_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOMMONPALETTEPERCENTAGELAYOUT: {
        if ("layout/include_common_palette_percentage_layout_0".equals(tag)) {
          return new IncludeCommonPalettePercentageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_common_palette_percentage_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDECOPPERWIRETABLAYOUT: {
        if ("layout/include_copper_wire_tab_layout_0".equals(tag)) {
          return new IncludeCopperWireTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_copper_wire_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESYCOMMONRHYTHMMODELAYOUT: {
        if ("layout/include_sy_common_rhythm_mode_layout_0".equals(tag)) {
          return new IncludeSyCommonRhythmModeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_sy_common_rhythm_mode_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBAR: {
        if ("layout/include_toolbar_0".equals(tag)) {
          return new IncludeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDSCENESMODELAYOUT: {
        if ("layout/item_add_scenes_mode_layout_0".equals(tag)) {
          return new ItemAddScenesModeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_scenes_mode_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBCMUSICLISTCELL: {
        if ("layout/item_bc_music_list_cell_0".equals(tag)) {
          return new ItemBcMusicListCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bc_music_list_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBCPALETTECOLORBLOCK: {
        if ("layout/item_bc_palette_color_block_0".equals(tag)) {
          return new ItemBcPaletteColorBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bc_palette_color_block is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUILTIN: {
        if ("layout/item_built_in_0".equals(tag)) {
          return new ItemBuiltInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_built_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCFPALETTECOLORBLOCK: {
        if ("layout/item_cf_palette_color_block_0".equals(tag)) {
          return new ItemCfPaletteColorBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cf_palette_color_block is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONADDDEVICECHECKED: {
        if ("layout/item_common_add_device_checked_0".equals(tag)) {
          return new ItemCommonAddDeviceCheckedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_add_device_checked is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONCHECKEDGROUP: {
        if ("layout/item_common_checked_group_0".equals(tag)) {
          return new ItemCommonCheckedGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_checked_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONFRAGMENTBCWARM: {
        if ("layout/item_common_fragment_bc_warm_0".equals(tag)) {
          return new ItemCommonFragmentBcWarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_fragment_bc_warm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONFRAGMENTCOPPERWIREMODELIST: {
        if ("layout/item_common_fragment_copper_wire_mode_list_0".equals(tag)) {
          return new ItemCommonFragmentCopperWireModeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_fragment_copper_wire_mode_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONFRAGMENTINTERNALSCENE: {
        if ("layout/item_common_fragment_internal_scene_0".equals(tag)) {
          return new ItemCommonFragmentInternalSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_fragment_internal_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONFRAGMENTMODELIST: {
        if ("layout/item_common_fragment_mode_list_0".equals(tag)) {
          return new ItemCommonFragmentModeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_fragment_mode_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONFRAGMENTSCENE: {
        if ("layout/item_common_fragment_scene_0".equals(tag)) {
          return new ItemCommonFragmentSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_fragment_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONFRAGMENTSCENEDIY: {
        if ("layout/item_common_fragment_scene_diy_0".equals(tag)) {
          return new ItemCommonFragmentSceneDiyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_fragment_scene_diy is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONFRAGMENTSCENEDIYADD: {
        if ("layout/item_common_fragment_scene_diy_add_0".equals(tag)) {
          return new ItemCommonFragmentSceneDiyAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_fragment_scene_diy_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONFRAGMENTWARM: {
        if ("layout/item_common_fragment_warm_0".equals(tag)) {
          return new ItemCommonFragmentWarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_fragment_warm is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONGROUP: {
        if ("layout/item_common_group_0".equals(tag)) {
          return new ItemCommonGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_group is invalid. Received: " + tag);
      }
      // This is local id 100, the last case of the middle block, since (100 - 1) / 50 = 1.
      case  LAYOUT_ITEMCOMMONHEAD: {
        if ("layout/item_common_head_0".equals(tag)) {
          return new ItemCommonHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_head is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id in 51 to 100 with no case here. All fifty ids in that range have
    // cases at present.
    return null;
  }

  /**
   * Handles local ids 101 to 113, the partly filled third block, with the same tag-match-or-throw
   * rule as the other two switch methods. New layouts with ids up to 150 belong in this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // item_common_palette_color_block is local id 101, the first id whose (id - 1) / 50 equals
      // 2.
      case  LAYOUT_ITEMCOMMONPALETTECOLORBLOCK: {
        if ("layout/item_common_palette_color_block_0".equals(tag)) {
          return new ItemCommonPaletteColorBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_palette_color_block is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONPALETTETOPSMALLSELECTOR: {
        if ("layout/item_common_palette_top_small_selector_0".equals(tag)) {
          return new ItemCommonPaletteTopSmallSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_palette_top_small_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONWRITEHEAD: {
        if ("layout/item_common_write_head_0".equals(tag)) {
          return new ItemCommonWriteHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_write_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOPPERWIRELAYOUT: {
        if ("layout/item_copper_wire_layout_0".equals(tag)) {
          return new ItemCopperWireLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_copper_wire_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOPPERWIREPALETTELAYOUT: {
        if ("layout/item_copper_wire_palette_layout_0".equals(tag)) {
          return new ItemCopperWirePaletteLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_copper_wire_palette_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGE: {
        if ("layout/item_language_0".equals(tag)) {
          return new ItemLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINESEQUENCE: {
        if ("layout/item_line_sequence_0".equals(tag)) {
          return new ItemLineSequenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_line_sequence is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMULTITYPESIMPLENONEMARGIN: {
        if ("layout/item_multi_type_simple_none_margin_0".equals(tag)) {
          return new ItemMultiTypeSimpleNoneMarginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_type_simple_none_margin is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOTHERAPPSHARE: {
        if ("layout/item_other_app_share_0".equals(tag)) {
          return new ItemOtherAppShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_app_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWITCHDEVICE: {
        if ("layout/item_switch_device_0".equals(tag)) {
          return new ItemSwitchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEST: {
        if ("layout/item_test_0".equals(tag)) {
          return new ItemTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMINGWEEK: {
        if ("layout/item_timing_week_0".equals(tag)) {
          return new ItemTimingWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timing_week is invalid. Received: " + tag);
      }
      // This is local id 113, the highest value in the table and the last case of the last switch
      // method.
      case  LAYOUT_POPWINDESCTOPMENUITEM: {
        if ("layout/popwin_desc_top_menu_item_0".equals(tag)) {
          return new PopwinDescTopMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popwin_desc_top_menu_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in 101 to 113 with no case, which the present table does not contain.
    return null;
  }

  /**
   * Single-root entry point: turns an R.layout id plus the inflated root view into its binding. It
   * returns null when the layout is not in this mapper's table. It throws RuntimeException when
   * the view carries no tag, and IllegalArgumentException from the switch methods when the tag
   * names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown R.layout id the lookup yields 0, and the check below then skips straight to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check is greater than zero because local ids start at 1. A layout that belongs to
    // another module therefore passes through untouched, letting the caller try the mappers listed
    // by collectDependencies.
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed down to the switch method, so the view's tag is not
      // read again during matching.
      final Object tag = view.getTag();
      // A null tag means the root view was not tagged with a layout key. It is rejected before
      // dispatch with a plain RuntimeException rather than the per-layout
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 ids; ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: local id 1 gives (1 - 1) / 50 = 0, id 50 gives 0, id 51 gives 1, id 100
      // gives 1, and id 113 gives (113 - 1) / 50 = 2. The switch has no default, so a method index
      // of 3 or more, which would need a local id above 150, would fall through to return null.
      switch(methodIndex) {
        // Block 0 covers local ids 1 to 50, from activity_about to fragment_cw_palette.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers local ids 51 to 100, from fragment_mic to item_common_head.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers local ids 101 to 113, from item_common_palette_color_block to
        // popwin_desc_top_menu_item.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null is returned only for an R.layout id this table does not hold, or for a method index
    // with no case. It is never returned for a known layout with a wrong or missing tag, which
    // throws instead.
    return null;
  }

  /**
   * Multi-root entry point: only the two layouts whose binding classes take a View array are
   * handled here. Any other known layout, including ones the single-view overload accepts, gets
   * null from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] read
    // below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same SparseIntArray lookup as in the single-view overload, with 0 again meaning the
    // layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id goes on to the tag check; an unknown R.layout id falls to the final
    // null.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the remaining views in the array are not checked.
      // The tag string the switch compares against is the same one the single-view path uses.
      final Object tag = views[0].getTag();
      // A missing tag on the first view is an error here too, raised before the switch just as in
      // the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch lists only the two array-built layouts and has no default. A local id for any
      // other layout drops out of it and returns null rather than throwing.
      switch(localizedLayoutId) {
        // Matches local id 75, the music play include layout. With a matching tag, the whole views
        // array is passed to the binding constructor.
        case  LAYOUT_INCLUDECOMMONFRAGMENTMUSICPLAYLAYOUT: {
          // The comparison is identical to the single-view path, so one tag value works for both
          // overloads.
          if ("layout/include_common_fragment_music_play_layout_0".equals(tag)) {
            return new IncludeCommonFragmentMusicPlayLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_common_fragment_music_play_layout is invalid. Received: " + tag);
        }
        // Matches local id 76, the music top include layout, under the same rules as the case
        // above.
        case  LAYOUT_INCLUDECOMMONFRAGMENTMUSICTOPLAYOUT: {
          if ("layout/include_common_fragment_music_top_layout_0".equals(tag)) {
            return new IncludeCommonFragmentMusicTopLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_common_fragment_music_top_layout is invalid. Received: " + tag);
        }
      }
    }
    // This is reached for a layout outside this table, for a known layout that is not one of the
    // two array-built ones, or after the switch finds no case.
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id using InnerLayoutIdLookup, which is the
   * reverse of the tag check done in the switch methods. It returns 0 both for a null tag and for
   * a tag this mapper does not know, so callers treat 0 as "not found" and can ask other mappers.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return for null avoids a pointless map lookup and gives the same 0 result as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initialiser, so the 113-entry map is built on the first getLayoutId call and not when this
    // outer class loads. The lookup is an exact, case-sensitive string match, so
    // "layout/activity_main_0" matches but "layout/activity_main" does not.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; without it, returning a missing Integer as an int
    // would throw NullPointerException. A found value is the R.layout id itself, not the local 1
    // to 113 number.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id back into its name through InnerBrLookup. Id 0 gives "_all" and id
   * 1 gives "m". Any other id gives null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, this first access starts InnerBrLookup's static initialiser, so the
    // two-entry table exists only after the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // No default is substituted: a null name is returned to the caller as it is.
    return tmpVal;
  }

  /**
   * Returns the other modules' mappers so that layouts not listed in this class can still be
   * resolved. A fresh list and fresh mapper instances are created on each call, and nothing is
   * cached in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of adds below; it is a sizing hint only, and the list
    // would grow if more were added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper from the androidx data binding base adapters library is included first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is the data binding mapper of the com.drake.brv library, covering layouts and variables
    // defined there.
    result.add(new com.drake.brv.DataBinderMapperImpl());
    // This is the data binding mapper of the com.drake.engine library. A module whose mapper is
    // left out of this list would have its layouts answered by none of these lookups.
    result.add(new com.drake.engine.DataBinderMapperImpl());
    // The list is returned in insertion order and is not wrapped, so the caller receives a mutable
    // ArrayList.
    return result;
  }

  /**
   * A holder class for the variable-name table. Because it is a separate nested class, its static
   * block runs only when sKeys is first read, which happens from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The keys are variable ids and the values their names. The capacity of 2 matches the two puts
     * below and is only an initial size.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is bound to the name "_all". A put with an existing key replaces the earlier value,
      // so each id should appear once.
      sKeys.put(0, "_all");
      // Id 1 is the only other entry, so convertBrIdToString returns a non-null name for exactly
      // the ids 0 and 1.
      sKeys.put(1, "m");
    }
  }

  /**
   * A holder class for the tag-to-layout map used by getLayoutId. Like InnerBrLookup, it is
   * initialised by the JVM on the first read of sKeys, not together with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the exact tag strings the switch methods test, and the values are R.layout ids.
     * The constructor argument 113 matches the entry count but is only an initial capacity;
     * HashMap still resizes as it needs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(113);

    static {
      // Each entry must use the same tag literal as the matching case in the switch methods. If
      // the two spellings differ, getLayoutId and getDataBinder disagree about the same view: one
      // finds the layout while the other rejects the tag.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_device_0", R.layout.activity_add_device);
      sKeys.put("layout/activity_add_group_0", R.layout.activity_add_group);
      sKeys.put("layout/activity_built_in_background_0", R.layout.activity_built_in_background);
      sKeys.put("layout/activity_bulb_0", R.layout.activity_bulb);
      sKeys.put("layout/activity_change_background_0", R.layout.activity_change_background);
      sKeys.put("layout/activity_colorful_0", R.layout.activity_colorful);
      sKeys.put("layout/activity_common_base_0", R.layout.activity_common_base);
      sKeys.put("layout/activity_common_control_color_base_0", R.layout.activity_common_control_color_base);
      sKeys.put("layout/activity_common_echo_0", R.layout.activity_common_echo);
      sKeys.put("layout/activity_common_way_color_0", R.layout.activity_common_way_color);
      sKeys.put("layout/activity_copper_wire_0", R.layout.activity_copper_wire);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_lamp_detail_0", R.layout.activity_lamp_detail);
      sKeys.put("layout/activity_lamp_with_detail_0", R.layout.activity_lamp_with_detail);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_line_sequence_0", R.layout.activity_line_sequence);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_other_app_share_0", R.layout.activity_other_app_share);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_share_details_0", R.layout.activity_share_details);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_switch_device_0", R.layout.activity_switch_device);
      sKeys.put("layout/activity_symphony_0", R.layout.activity_symphony);
      sKeys.put("layout/activity_symphony_add_scenes_0", R.layout.activity_symphony_add_scenes);
      sKeys.put("layout/dialog_common_bottom_list_dialog_0", R.layout.dialog_common_bottom_list_dialog);
      sKeys.put("layout/fragment_bc_mic_0", R.layout.fragment_bc_mic);
      sKeys.put("layout/fragment_bc_mode_0", R.layout.fragment_bc_mode);
      sKeys.put("layout/fragment_bc_music_0", R.layout.fragment_bc_music);
      sKeys.put("layout/fragment_bc_palette_0", R.layout.fragment_bc_palette);
      sKeys.put("layout/fragment_cf_mic_0", R.layout.fragment_cf_mic);
      sKeys.put("layout/fragment_cf_mode_0", R.layout.fragment_cf_mode);
      sKeys.put("layout/fragment_cf_music_0", R.layout.fragment_cf_music);
      sKeys.put("layout/fragment_cf_palette_0", R.layout.fragment_cf_palette);
      sKeys.put("layout/fragment_cf_phone_mic_0", R.layout.fragment_cf_phone_mic);
      sKeys.put("layout/fragment_cf_rhythm_0", R.layout.fragment_cf_rhythm);
      sKeys.put("layout/fragment_cf_scene_0", R.layout.fragment_cf_scene);
      sKeys.put("layout/fragment_cold_and_warm_light_0", R.layout.fragment_cold_and_warm_light);
      sKeys.put("layout/fragment_cold_light_0", R.layout.fragment_cold_light);
      sKeys.put("layout/fragment_colorful_light_0", R.layout.fragment_colorful_light);
      sKeys.put("layout/fragment_common_colorful_and_symphony_palette_layout_0", R.layout.fragment_common_colorful_and_symphony_palette_layout);
      sKeys.put("layout/fragment_common_warm_mode_0", R.layout.fragment_common_warm_mode);
      sKeys.put("layout/fragment_copper_wire_0", R.layout.fragment_copper_wire);
      sKeys.put("layout/fragment_copper_wire_mic_0", R.layout.fragment_copper_wire_mic);
      sKeys.put("layout/fragment_copper_wire_mode_0", R.layout.fragment_copper_wire_mode);
      sKeys.put("layout/fragment_cw_mic_0", R.layout.fragment_cw_mic);
      sKeys.put("layout/fragment_cw_model_0", R.layout.fragment_cw_model);
      sKeys.put("layout/fragment_cw_palette_0", R.layout.fragment_cw_palette);
      sKeys.put("layout/fragment_mic_0", R.layout.fragment_mic);
      sKeys.put("layout/fragment_model_0", R.layout.fragment_model);
      sKeys.put("layout/fragment_music_0", R.layout.fragment_music);
      sKeys.put("layout/fragment_palette_0", R.layout.fragment_palette);
      sKeys.put("layout/fragment_rhythm_0", R.layout.fragment_rhythm);
      sKeys.put("layout/fragment_sy_diy_0", R.layout.fragment_sy_diy);
      sKeys.put("layout/fragment_sy_internal_0", R.layout.fragment_sy_internal);
      sKeys.put("layout/fragment_sy_internal_scene_0", R.layout.fragment_sy_internal_scene);
      sKeys.put("layout/fragment_sy_mic_0", R.layout.fragment_sy_mic);
      sKeys.put("layout/fragment_sy_mode_0", R.layout.fragment_sy_mode);
      sKeys.put("layout/fragment_sy_music_0", R.layout.fragment_sy_music);
      sKeys.put("layout/fragment_sy_palette_0", R.layout.fragment_sy_palette);
      sKeys.put("layout/fragment_sy_phone_mic_0", R.layout.fragment_sy_phone_mic);
      sKeys.put("layout/fragment_sy_rhythm_0", R.layout.fragment_sy_rhythm);
      sKeys.put("layout/fragment_sy_scence_0", R.layout.fragment_sy_scence);
      sKeys.put("layout/fragment_timing_0", R.layout.fragment_timing);
      sKeys.put("layout/fragment_warm_light_0", R.layout.fragment_warm_light);
      sKeys.put("layout/fragment_wulu_palette_0", R.layout.fragment_wulu_palette);
      sKeys.put("layout/fragment_wy_mic_0", R.layout.fragment_wy_mic);
      sKeys.put("layout/fragment_wy_model_0", R.layout.fragment_wy_model);
      sKeys.put("layout/fragment_wy_palette_0", R.layout.fragment_wy_palette);
      sKeys.put("layout/include_bulb_tab_layout_0", R.layout.include_bulb_tab_layout);
      sKeys.put("layout/include_cf_common_rhythm_mode_layout_0", R.layout.include_cf_common_rhythm_mode_layout);
      sKeys.put("layout/include_colorful_tab_layout_0", R.layout.include_colorful_tab_layout);
      // This key and the next belong to the two layouts bound from view arrays. They use the same
      // "_0" tag form as the single-view layouts, so getLayoutId does not treat them differently.
      sKeys.put("layout/include_common_fragment_music_play_layout_0", R.layout.include_common_fragment_music_play_layout);
      sKeys.put("layout/include_common_fragment_music_top_layout_0", R.layout.include_common_fragment_music_top_layout);
      sKeys.put("layout/include_common_item_brightness_0", R.layout.include_common_item_brightness);
      sKeys.put("layout/include_common_item_speed_and_brightness_0", R.layout.include_common_item_speed_and_brightness);
      sKeys.put("layout/include_common_main_linear_item_0", R.layout.include_common_main_linear_item);
      sKeys.put("layout/include_common_palette_percentage_layout_0", R.layout.include_common_palette_percentage_layout);
      sKeys.put("layout/include_copper_wire_tab_layout_0", R.layout.include_copper_wire_tab_layout);
      sKeys.put("layout/include_sy_common_rhythm_mode_layout_0", R.layout.include_sy_common_rhythm_mode_layout);
      sKeys.put("layout/include_toolbar_0", R.layout.include_toolbar);
      sKeys.put("layout/item_add_scenes_mode_layout_0", R.layout.item_add_scenes_mode_layout);
      sKeys.put("layout/item_bc_music_list_cell_0", R.layout.item_bc_music_list_cell);
      sKeys.put("layout/item_bc_palette_color_block_0", R.layout.item_bc_palette_color_block);
      sKeys.put("layout/item_built_in_0", R.layout.item_built_in);
      sKeys.put("layout/item_cf_palette_color_block_0", R.layout.item_cf_palette_color_block);
      sKeys.put("layout/item_common_add_device_checked_0", R.layout.item_common_add_device_checked);
      sKeys.put("layout/item_common_checked_group_0", R.layout.item_common_checked_group);
      sKeys.put("layout/item_common_fragment_bc_warm_0", R.layout.item_common_fragment_bc_warm);
      sKeys.put("layout/item_common_fragment_copper_wire_mode_list_0", R.layout.item_common_fragment_copper_wire_mode_list);
      sKeys.put("layout/item_common_fragment_internal_scene_0", R.layout.item_common_fragment_internal_scene);
      sKeys.put("layout/item_common_fragment_mode_list_0", R.layout.item_common_fragment_mode_list);
      sKeys.put("layout/item_common_fragment_scene_0", R.layout.item_common_fragment_scene);
      sKeys.put("layout/item_common_fragment_scene_diy_0", R.layout.item_common_fragment_scene_diy);
      sKeys.put("layout/item_common_fragment_scene_diy_add_0", R.layout.item_common_fragment_scene_diy_add);
      sKeys.put("layout/item_common_fragment_warm_0", R.layout.item_common_fragment_warm);
      sKeys.put("layout/item_common_group_0", R.layout.item_common_group);
      sKeys.put("layout/item_common_head_0", R.layout.item_common_head);
      sKeys.put("layout/item_common_palette_color_block_0", R.layout.item_common_palette_color_block);
      sKeys.put("layout/item_common_palette_top_small_selector_0", R.layout.item_common_palette_top_small_selector);
      sKeys.put("layout/item_common_write_head_0", R.layout.item_common_write_head);
      sKeys.put("layout/item_copper_wire_layout_0", R.layout.item_copper_wire_layout);
      sKeys.put("layout/item_copper_wire_palette_layout_0", R.layout.item_copper_wire_palette_layout);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_line_sequence_0", R.layout.item_line_sequence);
      sKeys.put("layout/item_multi_type_simple_none_margin_0", R.layout.item_multi_type_simple_none_margin);
      sKeys.put("layout/item_other_app_share_0", R.layout.item_other_app_share);
      sKeys.put("layout/item_switch_device_0", R.layout.item_switch_device);
      sKeys.put("layout/item_test_0", R.layout.item_test);
      sKeys.put("layout/item_timing_week_0", R.layout.item_timing_week);
      // This is the last of the 113 tag entries, pairing with local id 113 in
      // INTERNAL_LAYOUT_ID_LOOKUP. Both maps need a new line whenever a layout joins the table.
      sKeys.put("layout/popwin_desc_top_menu_item_0", R.layout.popwin_desc_top_menu_item);
    }
  }
}

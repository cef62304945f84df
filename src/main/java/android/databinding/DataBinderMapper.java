/*
 * Maps a layout resource id to the binding object for a view, and maps a layout tag string back to
 * its layout resource id. getDataBinder switches on the int id and passes the view and the binding
 * component unchanged to the matching binding class's static bind method; it returns null when no
 * case matches. getLayoutId does the reverse lookup from tags shaped like "layout/<name>_0" and
 * returns 0 for null or unknown tags. convertBrIdToString turns a small integer into a property
 * name through a one-entry table. The class holds no instance state, so its methods can be called
 * in any order, on any instance, with the same results.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in the android.databinding package can create or call it. The
 * public constructor does not widen that reach, because a constructor of a non-public class cannot
 * be used from outside its package. Both switches below hold 127 cases each, one per layout. A new
 * layout needs a case in getDataBinder and a matching tag case in getLayoutId, or one direction of
 * the lookup will miss it.
 */
class DataBinderMapper {
  /**
   * A compile-time constant, because it is static, final and set from a literal. Any class that
   * reads it gets the value 18 copied into its own compiled code, so changing this number has no
   * effect on such readers until they are recompiled too.
   */
  final static int TARGET_MIN_SDK = 18;
  /**
   * Takes no arguments and sets nothing. The class declares no instance fields, so any two
   * instances answer every lookup the same way, and callers can make a new one or share one
   * freely.
   */
  public DataBinderMapper() {
  }

  /**
   * Chooses a bind call by exact layout id and returns whatever that call returns, without
   * wrapping it. The method does no checking of its own on the view or the component; it only
   * routes them. The result is typed as ViewDataBinding, so a caller that needs a concrete binding
   * class must cast, and the cast must match the layout id it asked for. An id with no case gives
   * null rather than an exception.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A switch on an int needs constant case labels, so each R.layout value used here must be a
    // compile-time constant; two labels with the same value would stop compilation. The cases are
    // sorted by layout name in character order, and that order has no effect on which case
    // matches. A new case can go anywhere in the list, as long as its label and its binding class
    // name the same layout.
    switch(layoutId) {
                // Example: if layoutId equals R.layout.act_about, control jumps straight to this
                // case, and the method returns ActAboutBinding.bind(view, bindingComponent). The
                // return ends the method at once, so control never falls through into the next
                // case, and no break statement is needed after any case in this switch.
                case  com.pelnelio.conet.euboxm.R.layout.act_about:
                    return com.pelnelio.conet.euboxm.databinding.ActAboutBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_badage:
                    return com.pelnelio.conet.euboxm.databinding.ActBadageBinding.bind(view, bindingComponent);
                // act_f_home and act_f_home_new are separate layouts with separate ids and
                // separate binding classes. Matching is by the whole id value, never by a shared
                // name prefix, so the _new variant can only be reached through its own constant.
                case  com.pelnelio.conet.euboxm.R.layout.act_f_home:
                    return com.pelnelio.conet.euboxm.databinding.ActFHomeBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_f_home_new:
                    return com.pelnelio.conet.euboxm.databinding.ActFHomeNewBinding.bind(view, bindingComponent);
                // The five act_f_item_ layouts are sorted by spelled-out name: five, four, one,
                // three, two. This is text order, not numeric order. A sixth item would be placed
                // by its spelling too, though the position does not change how it matches.
                case  com.pelnelio.conet.euboxm.R.layout.act_f_item_five:
                    return com.pelnelio.conet.euboxm.databinding.ActFItemFiveBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_f_item_four:
                    return com.pelnelio.conet.euboxm.databinding.ActFItemFourBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_f_item_one:
                    return com.pelnelio.conet.euboxm.databinding.ActFItemOneBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_f_item_three:
                    return com.pelnelio.conet.euboxm.databinding.ActFItemThreeBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_f_item_two:
                    return com.pelnelio.conet.euboxm.databinding.ActFItemTwoBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_flash:
                    return com.pelnelio.conet.euboxm.databinding.ActFlashBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_forecast:
                    return com.pelnelio.conet.euboxm.databinding.ActForecastBinding.bind(view, bindingComponent);
                // act_forecast_zucai has its own id, distinct from act_forecast above it. Passing
                // R.layout.act_forecast gives an ActForecastBinding, and passing
                // R.layout.act_forecast_zucai gives an ActForecastZucaiBinding. Neither id can
                // return the other layout's binding.
                case  com.pelnelio.conet.euboxm.R.layout.act_forecast_zucai:
                    return com.pelnelio.conet.euboxm.databinding.ActForecastZucaiBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_im_home:
                    return com.pelnelio.conet.euboxm.databinding.ActImHomeBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_md_home:
                    return com.pelnelio.conet.euboxm.databinding.ActMdHomeBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_message:
                    return com.pelnelio.conet.euboxm.databinding.ActMessageBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_method_detail:
                    return com.pelnelio.conet.euboxm.databinding.ActMethodDetailBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_news_detail:
                    return com.pelnelio.conet.euboxm.databinding.ActNewsDetailBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_person_detail:
                    return com.pelnelio.conet.euboxm.databinding.ActPersonDetailBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_photo_detail:
                    return com.pelnelio.conet.euboxm.databinding.ActPhotoDetailBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_setting:
                    return com.pelnelio.conet.euboxm.databinding.ActSettingBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_tuling_home:
                    return com.pelnelio.conet.euboxm.databinding.ActTulingHomeBinding.bind(view, bindingComponent);
                // Six act_web_view layouts follow, the plain one and five suffixed variants. Each
                // has its own case and its own binding class, so a view inflated from one variant
                // must be passed with that variant's id to get the matching binding type.
                case  com.pelnelio.conet.euboxm.R.layout.act_web_view:
                    return com.pelnelio.conet.euboxm.databinding.ActWebViewBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_web_view_article:
                    return com.pelnelio.conet.euboxm.databinding.ActWebViewArticleBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_web_view_mrsc:
                    return com.pelnelio.conet.euboxm.databinding.ActWebViewMrscBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_web_view_result:
                    return com.pelnelio.conet.euboxm.databinding.ActWebViewResultBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_web_view_zc:
                    return com.pelnelio.conet.euboxm.databinding.ActWebViewZcBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_yi_jian:
                    return com.pelnelio.conet.euboxm.databinding.ActYiJianBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.act_yu_ce:
                    return com.pelnelio.conet.euboxm.databinding.ActYuCeBinding.bind(view, bindingComponent);
                // Layouts whose names start with activity_ go through exactly the same path as
                // those starting with act_. The prefix only decides where a case sorts in this
                // list; it plays no part in matching.
                case  com.pelnelio.conet.euboxm.R.layout.activity_main:
                    return com.pelnelio.conet.euboxm.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.activity_qure_list:
                    return com.pelnelio.conet.euboxm.databinding.ActivityQureListBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.activity_qure_result:
                    return com.pelnelio.conet.euboxm.databinding.ActivityQureResultBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.activity_qure_result_history:
                    return com.pelnelio.conet.euboxm.databinding.ActivityQureResultHistoryBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.activity_update:
                    return com.pelnelio.conet.euboxm.databinding.ActivityUpdateBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.activity_welcome:
                    return com.pelnelio.conet.euboxm.databinding.ActivityWelcomeBinding.bind(view, bindingComponent);
                // A dialog layout is bound the same way as the activity and fragment layouts. This
                // method never looks at what kind of screen the view belongs to; only the id picks
                // the binding class.
                case  com.pelnelio.conet.euboxm.R.layout.dialog_type_select:
                    return com.pelnelio.conet.euboxm.databinding.DialogTypeSelectBinding.bind(view, bindingComponent);
                // The fragment_four layouts begin here: the plain one, a no_pic variant, and
                // numbered style variants. Each numbered style is its own layout with its own
                // binding class, so a style number missing from this list cannot be bound through
                // this method.
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_no_pic:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourNoPicBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style1:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle1Binding.bind(view, bindingComponent);
                // Text ordering puts style10 through style19 before style2, because the character
                // '1' sorts before '2'. So fragment_four_style2 appears after style19, and style20
                // follows it. This ordering is only cosmetic.
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style10:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle10Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style11:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle11Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style12:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle12Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style13:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle13Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style14:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle14Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style15:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle15Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style16:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle16Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style17:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle17Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style18:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle18Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style19:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle19Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style2:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle2Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style20:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle20Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style21:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle21Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style22:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle22Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_four_style23:
                    return com.pelnelio.conet.euboxm.databinding.FragmentFourStyle23Binding.bind(view, bindingComponent);
                // These are stand-alone fragment layouts outside the numbered families. Each maps
                // one-to-one to the binding class named after it, using the same pattern as every
                // other case.
                case  com.pelnelio.conet.euboxm.R.layout.fragment_gao_xiao:
                    return com.pelnelio.conet.euboxm.databinding.FragmentGaoXiaoBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_mine:
                    return com.pelnelio.conet.euboxm.databinding.FragmentMineBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_my_to_user:
                    return com.pelnelio.conet.euboxm.databinding.FragmentMyToUserBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_news_srcoll:
                    return com.pelnelio.conet.euboxm.databinding.FragmentNewsSrcollBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_news_srcoll_one:
                    return com.pelnelio.conet.euboxm.databinding.FragmentNewsSrcollOneBinding.bind(view, bindingComponent);
                // The fragment_one family starts here with the plain layout and a _new variant,
                // followed by numbered styles in text order. This family includes a style1_to
                // layout alongside style1.
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_new:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneNewBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style1:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle1Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style10:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle10Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style11:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle11Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style12:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle12Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style13:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle13Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style14:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle14Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style15:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle15Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style16:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle16Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style17:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle17Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style18:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle18Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style19:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle19Binding.bind(view, bindingComponent);
                // fragment_one_style1_to sorts after style19, because '_' comes after '9' in
                // character order. Its binding class, FragmentOneStyle1ToBinding, keeps the digit
                // and capitalizes "to". It is a different layout from fragment_one_style1, which
                // has its own case further up.
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style1_to:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle1ToBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style2:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle2Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style20:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle20Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style21:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle21Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style22:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle22Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style23:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle23Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style3:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle3Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style4:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle4Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style5:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle5Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_one_style8:
                    return com.pelnelio.conet.euboxm.databinding.FragmentOneStyle8Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_sai_che_sp:
                    return com.pelnelio.conet.euboxm.databinding.FragmentSaiCheSpBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_saiche_analynics:
                    return com.pelnelio.conet.euboxm.databinding.FragmentSaicheAnalynicsBinding.bind(view, bindingComponent);
                // The fragment_three layouts: the plain one, followed by four styles in the
                // twenties and then style3, in text order. Each id returns its own FragmentThree
                // binding.
                case  com.pelnelio.conet.euboxm.R.layout.fragment_three:
                    return com.pelnelio.conet.euboxm.databinding.FragmentThreeBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_three_style20:
                    return com.pelnelio.conet.euboxm.databinding.FragmentThreeStyle20Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_three_style21:
                    return com.pelnelio.conet.euboxm.databinding.FragmentThreeStyle21Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_three_style22:
                    return com.pelnelio.conet.euboxm.databinding.FragmentThreeStyle22Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_three_style23:
                    return com.pelnelio.conet.euboxm.databinding.FragmentThreeStyle23Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_three_style3:
                    return com.pelnelio.conet.euboxm.databinding.FragmentThreeStyle3Binding.bind(view, bindingComponent);
                // The fragment_two family mixes spelled-out variants (five, four, new, news, one,
                // three, two) with numbered styles. The near-identical names fragment_two_new and
                // fragment_two_news are separate layouts and return separate binding classes.
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_five:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoFiveBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_four:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoFourBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_new:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoNewBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_news:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoNewsBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_one:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoOneBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_style1:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle1Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_style13:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle13Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_style14:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle14Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_style15:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle15Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_style18:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle18Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_style19:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle19Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_style2:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle2Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_style20:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle20Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_style21:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle21Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_style22:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle22Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_style23:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle23Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_style3:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoStyle3Binding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_three:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoThreeBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_two_two:
                    return com.pelnelio.conet.euboxm.databinding.FragmentTwoTwoBinding.bind(view, bindingComponent);
                // Five fragment_web_view layouts, the plain one and four suffixed variants. Each
                // must be passed with its own id; the shared prefix gives no fallback from one
                // variant to another.
                case  com.pelnelio.conet.euboxm.R.layout.fragment_web_view:
                    return com.pelnelio.conet.euboxm.databinding.FragmentWebViewBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_web_view_home:
                    return com.pelnelio.conet.euboxm.databinding.FragmentWebViewHomeBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_web_view_nba:
                    return com.pelnelio.conet.euboxm.databinding.FragmentWebViewNbaBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_web_view_sp:
                    return com.pelnelio.conet.euboxm.databinding.FragmentWebViewSpBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_web_view_tp:
                    return com.pelnelio.conet.euboxm.databinding.FragmentWebViewTpBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.fragment_yu_le:
                    return com.pelnelio.conet.euboxm.databinding.FragmentYuLeBinding.bind(view, bindingComponent);
                // Each binding class name here is the layout name with its underscore-separated
                // words capitalized, the underscores dropped, and Binding appended. For example,
                // fragmet_news_photo_detail becomes FragmetNewsPhotoDetailBinding. A layout name
                // is used in the label exactly as spelled, so a layout and its class have to be
                // renamed together.
                case  com.pelnelio.conet.euboxm.R.layout.fragmet_news_photo_detail:
                    return com.pelnelio.conet.euboxm.databinding.FragmetNewsPhotoDetailBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.news_fragment:
                    return com.pelnelio.conet.euboxm.databinding.NewsFragmentBinding.bind(view, bindingComponent);
                // The shequ_ layouts sort after news_fragment and are dispatched the same way as
                // the rest; no case in this switch does anything beyond a single bind call.
                case  com.pelnelio.conet.euboxm.R.layout.shequ_act_com_post_topic:
                    return com.pelnelio.conet.euboxm.databinding.ShequActComPostTopicBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.shequ_act_login:
                    return com.pelnelio.conet.euboxm.databinding.ShequActLoginBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.shequ_act_register:
                    return com.pelnelio.conet.euboxm.databinding.ShequActRegisterBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.shequ_act_user_info_detail:
                    return com.pelnelio.conet.euboxm.databinding.ShequActUserInfoDetailBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.shequ_fragment:
                    return com.pelnelio.conet.euboxm.databinding.ShequFragmentBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.shequ_select_photos_lay:
                    return com.pelnelio.conet.euboxm.databinding.ShequSelectPhotosLayBinding.bind(view, bindingComponent);
                // The style12_ layouts are the last group in text order. A digit inside a word is
                // kept as it is, so style12_act_about maps to Style12ActAboutBinding.
                case  com.pelnelio.conet.euboxm.R.layout.style12_act_about:
                    return com.pelnelio.conet.euboxm.databinding.Style12ActAboutBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.style12_act_setting:
                    return com.pelnelio.conet.euboxm.databinding.Style12ActSettingBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.style12_act_tuling_home:
                    return com.pelnelio.conet.euboxm.databinding.Style12ActTulingHomeBinding.bind(view, bindingComponent);
                case  com.pelnelio.conet.euboxm.R.layout.style12_act_wanfa:
                    return com.pelnelio.conet.euboxm.databinding.Style12ActWanfaBinding.bind(view, bindingComponent);
    }
    // Reached only when no case matched. For example, a layoutId of 0, or any id not among the 127
    // labels above, returns null. Callers must check for null before using the result.
    return null;
  }

  /**
   * An overload for a layout whose root is split across several views. It is package-private and
   * ignores all three arguments.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null for every input, including an empty or null array. Callers therefore never get
    // a binding for multi-view roots from this class and must handle null here as well.
    return null;
  }

  /**
   * Turns a layout tag string into its R.layout id, and reports 0 when it cannot. A nonzero result
   * is one of the ids that getDataBinder also accepts, so the two methods can be chained: tag to
   * id, then id to binding.
   */
  int getLayoutId(String tag) {
    // This guard is needed because a Java switch on a String calls methods on the value, so a null
    // tag would throw NullPointerException in the switch instead of giving 0.
    if (tag == null) {
      // A null tag gets the same 0 as an unknown tag, so callers cannot tell the two cases apart
      // from the result.
      return 0;
    }
    // A String switch compares the whole tag with equals after a hash check. Matching is exact and
    // case-sensitive, with no trimming and no prefix matching. Every tag listed below has the
    // shape "layout/" + layout name + "_0". So "layout/act_about_0" matches, while
    // "layout/act_about", "layout/act_about_1" and "Layout/act_about_0" all return 0. Unlike the
    // int switch, these cases are in no sorted order, which has no effect on matching.
    switch(tag) {
                // Example: the tag "layout/act_forecast_zucai_0" returns
                // R.layout.act_forecast_zucai. The shorter tag "layout/act_forecast_0" has its own
                // case further down and returns R.layout.act_forecast; neither tag matches the
                // other, even though one name contains the other.
                case "layout/act_forecast_zucai_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_forecast_zucai;
                case "layout/fragment_web_view_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_web_view;
                case "layout/act_web_view_result_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_web_view_result;
                case "layout/shequ_act_com_post_topic_0":
                    return com.pelnelio.conet.euboxm.R.layout.shequ_act_com_post_topic;
                case "layout/activity_qure_result_0":
                    return com.pelnelio.conet.euboxm.R.layout.activity_qure_result;
                case "layout/style12_act_tuling_home_0":
                    return com.pelnelio.conet.euboxm.R.layout.style12_act_tuling_home;
                case "layout/style12_act_wanfa_0":
                    return com.pelnelio.conet.euboxm.R.layout.style12_act_wanfa;
                case "layout/act_setting_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_setting;
                case "layout/fragment_saiche_analynics_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_saiche_analynics;
                case "layout/fragment_two_three_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_three;
                case "layout/act_f_item_five_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_f_item_five;
                case "layout/act_f_item_four_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_f_item_four;
                case "layout/act_im_home_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_im_home;
                case "layout/fragment_three_style3_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_three_style3;
                case "layout/act_news_detail_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_news_detail;
                case "layout/fragment_web_view_sp_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_web_view_sp;
                case "layout/fragment_web_view_tp_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_web_view_tp;
                case "layout/fragment_four_style10_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style10;
                case "layout/fragment_four_style11_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style11;
                case "layout/fragment_four_style12_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style12;
                case "layout/fragment_four_style13_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style13;
                case "layout/fragment_four_style14_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style14;
                case "layout/fragment_four_style15_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style15;
                case "layout/fragment_four_style16_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style16;
                case "layout/fragment_four_style17_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style17;
                case "layout/fragment_four_style18_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style18;
                case "layout/fragment_four_style19_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style19;
                case "layout/fragment_four_style20_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style20;
                case "layout/fragment_four_style21_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style21;
                case "layout/fragment_four_style22_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style22;
                case "layout/fragment_four_style23_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style23;
                // "layout/fragment_four_0" comes after all the fragment_four style tags, but
                // because matching is on the full string, placing it before or after them changes
                // nothing. "layout/fragment_four_style1_0" can never be caught by this shorter
                // case.
                case "layout/fragment_four_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four;
                case "layout/fragment_two_new_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_new;
                case "layout/fragment_two_one_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_one;
                case "layout/fragment_two_two_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_two;
                case "layout/fragment_mine_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_mine;
                case "layout/activity_qure_list_0":
                    return com.pelnelio.conet.euboxm.R.layout.activity_qure_list;
                case "layout/act_web_view_article_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_web_view_article;
                case "layout/fragment_two_style13_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_style13;
                case "layout/fragment_two_style14_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_style14;
                case "layout/fragment_two_style15_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_style15;
                case "layout/fragment_two_style18_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_style18;
                case "layout/fragment_two_style19_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_style19;
                case "layout/fragment_two_style20_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_style20;
                case "layout/fragment_two_style21_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_style21;
                case "layout/fragment_two_style22_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_style22;
                case "layout/fragment_two_style23_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_style23;
                case "layout/fragment_three_style20_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_three_style20;
                case "layout/fragment_three_style21_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_three_style21;
                case "layout/fragment_three_style22_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_three_style22;
                case "layout/fragment_three_style23_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_three_style23;
                case "layout/act_method_detail_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_method_detail;
                case "layout/fragment_news_srcoll_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_news_srcoll;
                case "layout/fragment_one_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one;
                case "layout/fragment_two_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two;
                case "layout/act_web_view_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_web_view;
                case "layout/style12_act_setting_0":
                    return com.pelnelio.conet.euboxm.R.layout.style12_act_setting;
                case "layout/act_message_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_message;
                case "layout/fragment_four_no_pic_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_no_pic;
                case "layout/fragment_my_to_user_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_my_to_user;
                case "layout/act_person_detail_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_person_detail;
                case "layout/fragment_news_srcoll_one_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_news_srcoll_one;
                // The tag for fragment_one_style1_to keeps the layout name whole before the "_0"
                // suffix. So the tag ends "style1_to_0", and it maps to
                // R.layout.fragment_one_style1_to, not to style1.
                case "layout/fragment_one_style1_to_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style1_to;
                case "layout/fragment_one_style10_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style10;
                case "layout/fragment_one_style11_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style11;
                case "layout/fragment_one_style12_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style12;
                case "layout/fragment_one_style13_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style13;
                case "layout/fragment_one_style14_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style14;
                case "layout/fragment_one_style15_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style15;
                case "layout/fragment_one_style16_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style16;
                case "layout/fragment_one_style17_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style17;
                case "layout/fragment_one_style18_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style18;
                case "layout/fragment_one_style19_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style19;
                case "layout/fragment_one_style20_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style20;
                case "layout/fragment_one_style21_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style21;
                case "layout/fragment_one_style22_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style22;
                case "layout/fragment_one_style23_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style23;
                case "layout/news_fragment_0":
                    return com.pelnelio.conet.euboxm.R.layout.news_fragment;
                case "layout/act_photo_detail_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_photo_detail;
                case "layout/style12_act_about_0":
                    return com.pelnelio.conet.euboxm.R.layout.style12_act_about;
                case "layout/act_forecast_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_forecast;
                case "layout/act_badage_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_badage;
                case "layout/fragment_two_style1_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_style1;
                case "layout/fragment_two_style2_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_style2;
                case "layout/fragment_two_style3_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_style3;
                case "layout/shequ_select_photos_lay_0":
                    return com.pelnelio.conet.euboxm.R.layout.shequ_select_photos_lay;
                // "layout/activity_main_0" resolves to R.layout.activity_main. Passing that id to
                // getDataBinder then yields an ActivityMainBinding, which shows how the two
                // switches pair up for a layout.
                case "layout/activity_main_0":
                    return com.pelnelio.conet.euboxm.R.layout.activity_main;
                case "layout/act_web_view_mrsc_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_web_view_mrsc;
                case "layout/activity_update_0":
                    return com.pelnelio.conet.euboxm.R.layout.activity_update;
                case "layout/act_about_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_about;
                case "layout/shequ_act_register_0":
                    return com.pelnelio.conet.euboxm.R.layout.shequ_act_register;
                case "layout/fragment_one_new_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_new;
                case "layout/act_web_view_zc_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_web_view_zc;
                case "layout/fragment_one_style1_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style1;
                case "layout/fragment_one_style2_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style2;
                case "layout/fragment_one_style3_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style3;
                case "layout/fragment_one_style4_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style4;
                case "layout/fragment_one_style5_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style5;
                case "layout/fragment_one_style8_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_one_style8;
                case "layout/fragment_four_style1_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style1;
                case "layout/fragment_four_style2_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_four_style2;
                case "layout/shequ_act_login_0":
                    return com.pelnelio.conet.euboxm.R.layout.shequ_act_login;
                case "layout/act_yu_ce_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_yu_ce;
                case "layout/act_f_home_new_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_f_home_new;
                case "layout/fragment_gao_xiao_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_gao_xiao;
                case "layout/act_flash_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_flash;
                case "layout/activity_welcome_0":
                    return com.pelnelio.conet.euboxm.R.layout.activity_welcome;
                case "layout/act_f_item_three_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_f_item_three;
                case "layout/fragment_two_five_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_five;
                case "layout/fragment_two_four_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_four;
                case "layout/activity_qure_result_history_0":
                    return com.pelnelio.conet.euboxm.R.layout.activity_qure_result_history;
                case "layout/shequ_fragment_0":
                    return com.pelnelio.conet.euboxm.R.layout.shequ_fragment;
                case "layout/fragment_web_view_home_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_web_view_home;
                case "layout/fragment_two_news_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_two_news;
                case "layout/act_yi_jian_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_yi_jian;
                case "layout/act_f_home_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_f_home;
                case "layout/fragment_web_view_nba_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_web_view_nba;
                case "layout/act_md_home_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_md_home;
                case "layout/fragment_three_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_three;
                case "layout/act_tuling_home_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_tuling_home;
                // The tag text has to repeat the layout name exactly as spelled, including
                // fragmet, or the lookup returns 0.
                case "layout/fragmet_news_photo_detail_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragmet_news_photo_detail;
                case "layout/fragment_sai_che_sp_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_sai_che_sp;
                case "layout/shequ_act_user_info_detail_0":
                    return com.pelnelio.conet.euboxm.R.layout.shequ_act_user_info_detail;
                case "layout/dialog_type_select_0":
                    return com.pelnelio.conet.euboxm.R.layout.dialog_type_select;
                case "layout/act_f_item_one_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_f_item_one;
                case "layout/act_f_item_two_0":
                    return com.pelnelio.conet.euboxm.R.layout.act_f_item_two;
                // The last case; a tag that fails every comparison above falls out of the switch
                // to the return below.
                case "layout/fragment_yu_le_0":
                    return com.pelnelio.conet.euboxm.R.layout.fragment_yu_le;
    }
    // 0 is the "not found" answer for any non-null tag without a case. Android never assigns 0 as
    // a resource id, so a caller can test for 0 without mistaking it for a real layout.
    return 0;
  }

  /**
   * Looks up a property name by its index in InnerBrLookup.sKeys. The first use of sKeys triggers
   * that nested class's static initializer, so the table is built lazily, on the first call to
   * this method.
   */
  String convertBrIdToString(int localId) {
    // The range check keeps the array access in bounds, so a bad index gives null instead of
    // ArrayIndexOutOfBoundsException. With the one-entry table, 0 returns "_all", while 1, -1 and
    // Integer.MAX_VALUE all return null.
    String tmpVal = (localId >= 0 && localId < InnerBrLookup.sKeys.length) ? InnerBrLookup.sKeys[localId] : null;
    // The value is returned without further checks, so callers must be ready for null from any
    // index outside 0 to sKeys.length - 1.
    return tmpVal;
  }

  /**
   * A private holder whose only member is the key table. As a nested static class, it is
   * initialized by the JVM only when sKeys is first read, not when DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the integer id passed to convertBrIdToString, so adding a name means
     * putting it at the position that matches its id. The length of this array sets the upper
     * bound used by the range check above.
     */
    static final String[] sKeys = new String[] {
      "_all"
    };
  }
}

/*
 * Static helpers that fill game list, service and detail views from a GameInfo or GameServiceInfo
 * model. The finder-based entry points look up views by resource id and either pass them to
 * bindGameBasic or bindGameDetail or bind them directly. Each view reference is null-checked, so a
 * layout without a given view just skips that part. The discount badge follows one rule
 * throughout: limit discount first, then recharge discount, else the origin discount, with an
 * origin of exactly "10.0" hiding the badge. setStockText turns stock counts into a one-word
 * availability label.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameServiceInfo;
import com.fenrelor.syb.widget.flowlayout.TagFlowLayout;

public final class GameCardBinder {
	/**
	 * Returns early on a null GameInfo; bindGameDetail has no null check of its own, so on this
	 * path this guard is what protects it.
	 */
	public static void bindGameInfo(Context context, ViewFinder finder, GameInfo gameInfo) {
		if (gameInfo == null) return;
        bindGameDetail(context, gameInfo,
			(SimpleDraweeView) finder.getView(R.id.iv_icon),
			(TextView) finder.getView(R.id.tv_name),
			(TextView) finder.getView(R.id.tv_discount),
            (TextView) finder.getView(R.id.tv_discount_origin),
            (TextView) finder.getView(R.id.tv_discount_origin_right),
			(TextView) finder.getView(R.id.tv_size),
			(TextView) finder.getView(R.id.tv_category),
			(TextView) finder.getView(R.id.tv_label),
            (TagFlowLayout) finder.getView(R.id.tfl_tag),
			(TextView) finder.getView(R.id.tv_intro));
	}

	/**
	 * Passes only the icon, name and discount views on; bindGameBasic does the null check on
	 * gameInfo.
	 */
	public static void bindGameBasicCompact(Context context, ViewFinder finder, GameInfo gameInfo) {
		bindGameBasic(context, gameInfo,
				(SimpleDraweeView) finder.getView(R.id.iv_icon),
				(TextView) finder.getView(R.id.tv_name),
				(TextView) finder.getView(R.id.tv_discount));
	}

	public static void bindGameBasic(Context context, GameInfo gameInfo,
									 SimpleDraweeView ivIcon,
									 TextView tvName,
									 TextView tvDiscount) {
		if (gameInfo == null) return;
		if (ivIcon != null) {
			ImageLoader loader = ManagerRegistry.findManager(ImageLoader.class);
			loader.loadGameIcon(context, gameInfo.getIconUrl(), ivIcon);
		}

		if (tvName != null) {
			tvName.setText(gameInfo.getGameName());
		}

		if (tvDiscount != null) {
            // Attention-type games get a fixed status text on the booking background instead of
            // any discount.
            if (gameInfo.isAttentionGameType()) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(ResourceUtil.getString(R.string.game_status_2));
                tvDiscount.setBackgroundResource(R.drawable.game_tag_booking);
            } else {
                // White text is set only on this branch; the attention branch leaves the view's
                // existing text color.
                tvDiscount.setTextColor(Color.WHITE);
                // With neither a limit nor a recharge discount, only the origin discount can show;
                // the comparison is on the exact string, so only "10.0" hides the badge.
                if (StringUtil.isEmpty(gameInfo.getLimitDiscount())
                        && StringUtil.isEmpty(gameInfo.getRechargeDiscount())) {
                    if ("10.0".equals(gameInfo.getOriginDiscount())) {
                        tvDiscount.setVisibility(View.GONE);
                    } else {
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setBackgroundResource(R.drawable.game_tag);
                        tvDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getOriginDiscount()));
                    }
                } else {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setBackgroundResource(R.drawable.game_tag_hr);
                    // Limit discount wins over recharge discount: limit "" with recharge "7.5"
                    // formats 7.5 into game_discount, while limit "5.0" with recharge "7.5"
                    // formats 5.0.
                    if (StringUtil.isEmpty(gameInfo.getLimitDiscount())) {
                        tvDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getRechargeDiscount()));
                    } else {
                        tvDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getLimitDiscount()));
                    }
                }
            }
		}
	}

    /**
     * The views are looked up before the null check on gameInfo, so the lookups run even when
     * nothing is bound.
     */
    public static void bindServiceInfo(Context context, ViewFinder finder, GameServiceInfo gameInfo) {
        SimpleDraweeView ivIcon = (SimpleDraweeView)finder.getView(R.id.iv_icon);
        TextView tvName = (TextView) finder.getView(R.id.tv_name);
        TextView tvDiscount = (TextView) finder.getView(R.id.tv_discount);
        TextView tvDiscountOrigin = (TextView) finder.getView(R.id.tv_discount_origin_right);
        TextView tvDate = (TextView) finder.getView(R.id.tv_date);
        TextView tvClock = (TextView) finder.getView(R.id.tv_clock);

        if (gameInfo == null) return;
        if (ivIcon != null) {
            ImageLoader loader = ManagerRegistry.findManager(ImageLoader.class);
            loader.loadGameIcon(context, gameInfo.getIconUrl(), ivIcon);
        }

        if (tvName != null) {
            tvName.setText(gameInfo.getGameName());
        }

        if (tvDiscount != null) {
         if (StringUtil.isEmpty(gameInfo.getLimitDiscount())
                 && StringUtil.isEmpty(gameInfo.getRechargeDiscount())) {
            // With no extra discount, the struck-through origin view is hidden because only one
            // price applies.
            if (tvDiscountOrigin != null) {
                tvDiscountOrigin.setVisibility(View.GONE);
            }
            if ("10.0".equals(gameInfo.getOriginDiscount())) {
                tvDiscount.setVisibility(View.GONE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setBackgroundResource(R.drawable.game_tag_l);
            }
            // The text is set even when the badge was just hidden, so the hidden view still holds
            // the origin value.
            tvDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getOriginDiscount()));
         } else {
            if (tvDiscountOrigin != null) {
                tvDiscountOrigin.setVisibility(View.VISIBLE);
                // Paint.setFlags replaces every paint flag with strike-through plus anti-alias
                // rather than adding to the existing flags.
                tvDiscountOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvDiscountOrigin.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getOriginDiscount()));
            }
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setBackgroundResource(R.drawable.game_tag_hr_l);
            if (StringUtil.isEmpty(gameInfo.getLimitDiscount())) {
               tvDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getRechargeDiscount()));
            } else {
               tvDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getLimitDiscount()));
            }
         }
        }

        if(tvDate != null) {
            // The date and clock texts both come from the same service time, converted to a long
            // for DateUtil.
            tvDate.setText(DateUtil.formatDate(Long.valueOf(gameInfo.getGameServiceTime()).longValue()));
        }

        if(tvClock != null) {
            tvClock.setText(DateUtil.formatClock(Long.valueOf(gameInfo.getGameServiceTime()).longValue()));
        }
    }

    /**
     * Unlike bindGameBasic, there is no null check on gameInfo and no attention-type branch, so
     * callers must pass a non-null model.
     */
    public static void bindGameDetail(Context context, GameInfo gameInfo,
                                      SimpleDraweeView ivIcon,
                                      TextView tvName,
                                      TextView tvDiscount,
                                      TextView tvDiscountOrigin,
                                      TextView tvDiscountOriginRight,
                                      TextView tvSize,
                                      TextView tvCategory,
                                      TextView tvLabel,
                                      TagFlowLayout tflTag,
                                      TextView tvIntro) {
        if (ivIcon != null) {
            ImageLoader loader = ManagerRegistry.findManager(ImageLoader.class);
            loader.loadGameIcon(context, gameInfo.getIconUrl(), ivIcon);
        }

        if (tvName != null) {
            tvName.setText(gameInfo.getGameName());
        }

        if (tvDiscount != null) {
            if (StringUtil.isEmpty(gameInfo.getLimitDiscount())
                    && StringUtil.isEmpty(gameInfo.getRechargeDiscount())) {
                if (tvDiscountOrigin != null) {
                    tvDiscountOrigin.setVisibility(View.GONE);
                }
                if (tvDiscountOriginRight != null) {
                    tvDiscountOriginRight.setVisibility(View.GONE);
                }
                if ("10.0".equals(gameInfo.getOriginDiscount())) {
                    tvDiscount.setVisibility(View.GONE);
                } else {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setBackgroundResource(R.drawable.game_tag_l);
                }
                tvDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getOriginDiscount()));
            } else {
                if (tvDiscountOrigin != null) {
                    tvDiscountOrigin.setVisibility(View.VISIBLE);
                    tvDiscountOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    // The left origin view formats with game_discount_hr while the right one uses
                    // game_discount, so the two can read differently.
                    tvDiscountOrigin.setText(ResourceUtil.formatString(R.string.game_discount_hr, gameInfo.getOriginDiscount()));
                }
                if (tvDiscountOriginRight != null) {
                    tvDiscountOriginRight.setVisibility(View.VISIBLE);
                    tvDiscountOriginRight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvDiscountOriginRight.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getOriginDiscount()));
                }
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setBackgroundResource(R.drawable.game_tag_hr_l);
                if (StringUtil.isEmpty(gameInfo.getLimitDiscount())) {
                    tvDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getRechargeDiscount()));
                } else {
                    tvDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getLimitDiscount()));
                }
            }
        }

        if (tvSize != null) {
            // A size of exactly "0" is shown as the literal text H5 instead of a formatted size.
            if ("0".equals(gameInfo.getGameSize())) {
                tvSize.setText("H5");
            } else {
                tvSize.setText(ResourceUtil.formatString(R.string.game_size, gameInfo.getGameSize()));
            }
        }

        if (tvCategory != null) {
            tvCategory.setText(gameInfo.getGameCategory());
        }

        if (tvIntro != null) {
            tvIntro.setText(gameInfo.getGameShortIntroduction());
        }


        // The tag flow replaces the label and intro only when the label has more than two
        // comma-separated parts. Full-width commas are normalised first, so "A，B,C" gives three
        // tags and shows the flow, while "A,B" keeps the label and intro.
        if (tvLabel != null) {
            tvLabel.setText(gameInfo.getGameLabel());
            if (tflTag != null) {
                tflTag.setMaxLines(1);
                String content = gameInfo.getGameLabel();
                if (!StringUtil.isEmpty(content)) {
                    if (content.contains("，")) {
                        content = content.replace("，", ",");
                    }
                    String[] contentArray = content.split(",");
                    if (contentArray.length > 2) {
                        if (tvIntro != null) {
                            tvIntro.setVisibility(View.GONE);
                        }
                        tvLabel.setVisibility(View.GONE);
                        tflTag.setVisibility(View.VISIBLE);
                        tflTag.setAdapter(new ColorTagAdapter(context, contentArray));
                        // Returning here skips the reset below, which would otherwise show the
                        // label and intro again and hide the tag flow.
                        return;
                    }
                }
                // Resets visibility so that a view earlier switched to the tag flow shows its
                // label and intro again.
                if (tvIntro != null) {
                    tvIntro.setVisibility(View.VISIBLE);
                }
                tvLabel.setVisibility(View.VISIBLE);
                tflTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * There is no null check on gameInfo, and the discount view always gets the booking status
     * text rather than a discount.
     */
    public static void bindDetailPage(Context context, ViewFinder finder, GameInfo gameInfo) {
        SimpleDraweeView ivIcon = (SimpleDraweeView) finder.getView(R.id.iv_icon);
        if (ivIcon != null) {
            ImageLoader loader = ManagerRegistry.findManager(ImageLoader.class);
            loader.loadGameIcon(context, gameInfo.getIconUrl(), ivIcon);
        }

        TextView tvName = (TextView) finder.getView(R.id.tv_name);
        if (tvName != null) {
            tvName.setText(gameInfo.getGameName());
        }

        TextView tvDiscount = (TextView) finder.getView(R.id.tv_discount);
        if (tvDiscount != null) {
            tvDiscount.setText(ResourceUtil.getString(R.string.game_status_2));
            tvDiscount.setBackgroundResource(R.drawable.game_tag_booking_l);
        }

        TextView tvIntro = (TextView) finder.getView(R.id.tv_intro);
        if (tvIntro != null) {
            tvIntro.setText(gameInfo.getGameShortIntroduction());
        }//游戏描述
        TextView tvCategory = (TextView) finder.getView(R.id.tv_category);
        if (tvCategory != null) {
            tvCategory.setText(gameInfo.getGameCategory());
        }//游戏类型
        TextView tvLabel = (TextView) finder.getView(R.id.tv_label);
        if (tvLabel != null) {
            tvLabel.setText(gameInfo.getGameLabel());
        }//游戏主题

        Button bookBtn = (Button) finder.getView(R.id.bt_booking);
        // The booking button is updated only for attention-type games; otherwise it keeps whatever
        // state it had.
        if (bookBtn != null && gameInfo.isAttentionGameType()) {
            if (gameInfo.isUserBookingStatus()) {
                bookBtn.setSelected(true);
                bookBtn.setText(ResourceUtil.getString(R.string.game_booked));
                bookBtn.setTextColor(ResourceUtil.getColor(R.color.detail_book_btn_unable));
            } else {
                bookBtn.setSelected(false);
                bookBtn.setText(ResourceUtil.getString(R.string.game_book));
                bookBtn.setTextColor(ResourceUtil.getColor(R.color.detail_book_btn_able));
            }
        }
    }

    /**
     * The ratio is computed as a float: 3 of 10 gives 0.3, which is not above 0.3, so the label is
     * 紧张; 4 of 10 gives 充足; 0 of 10 gives 已领完. A total of 0 or below returns 无礼包 before any
     * division happens.
     */
    public static void setStockText(TextView tvName, int stockAmount, int totalAmount) {
        String tag;
        if (totalAmount <= 0) {
            tag = "无礼包";
        } else if (stockAmount == 0) {
            tag = "已领完";
        } else if (((float) stockAmount) / totalAmount > 0.3f) {
            tag = "充足";
        } else {
            tag = "紧张";
        }
        tvName.setText(ResourceUtil.formatString(R.string.game_pkg_stock, tag));
    }

}

/*
 * An editor accept button that, on the main menu, saves the video only if its trimmed length is at
 * most 15.1 seconds and otherwise shows a toast. On any other panel it sends a plain accept. The
 * menu state is fetched when the view is attached to a window, so clicks do nothing until then.
 */
package com.qualefen.wishcloud;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;

public class CustomAcceptButton extends AcceptButton
{
	private UiStateMenu settings;

	public CustomAcceptButton(final Context context) {
		super(context);
		init();
	}

	public CustomAcceptButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomAcceptButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Each constructor calls this, so clicks go to onClick below.
	 */
	private void init() {
		setOnClickListener(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		System.out.println("Attach");
		try {
			// If no StateHandler is found, the exception is caught and settings stays null, so
			// onClick ignores every click.
			final StateHandler stateHandler = StateHandler.findInViewContext(getContext());
			stateHandler.registerSettingsEventListener(this);
			settings = stateHandler.getStateModel(UiStateMenu.class);
		} catch (StateHandler.StateHandlerNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v)
	{
		if (settings != null)
		{
			// Only the main menu panel is treated as a save.
			if ("imgly_tool_mainmenu".equals(settings.getCurrentPanelData().getId()))
			{
				VideoState videoState = getStateHandler().getStateModel(VideoState.class);
				TrimSettings trimState = getStateHandler().getSettingsModel(TrimSettings.class);

				// A negative trim end means the whole video is used; duration is in microseconds
				long duration;
				if (trimState.getEndTimeInNanoseconds() < 0)
				{
					duration = videoState.getDurationInMicroseconds();
				}
				else
				{
					// For example, a start of 2,000,000,000 ns and an end of 17,000,000,000 ns
					// give 15,000,000 µs, which is under the limit.
					duration = (trimState.getEndTimeInNanoseconds() - trimState.getStartTimeInNanoseconds()) / 1000;
				}

				// 15,100,000 µs is 15.1 s, a 0.1 s margin over the message's 15 s; exactly
				// 15,100,000 still saves.
				if (duration > 15100000)
				{
					Toast.makeText(getContext(), "Too long, 15sec max", Toast.LENGTH_SHORT).show();
				}
				else
				{
					settings.notifySaveClicked();
				}
			}
			else
			{
				settings.notifyAcceptClicked();
			}
		}
	}
}

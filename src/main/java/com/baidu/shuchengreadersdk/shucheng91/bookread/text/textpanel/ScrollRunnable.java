package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page.PageLayout;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;
import com.nd.android.pandareaderlib.util.Logger2;

// Scrolls or flips one page in the given direction.
class ScrollRunnable implements Runnable {

    /**
     * run moves scrollDistance in step-sized frames, and scrolled holds the total already moved.
     */
    private int scrollDistance;
    private int step;
    int targetOffset;
    int direction;

    private int scrolled;
    /** pageOffsetAccum when the scroll started; pages dropped or added meanwhile shift targetY. */
    private int startAccum;
    /** Where a tap back that went to the text's top started (0 for none), for the tap forward after it. */
    int backFrom;

    final TextDraw owner;

    ScrollRunnable(TextDraw textDraw) {
        owner = textDraw;
        // Only the mode-0 branch of startScroll reads this value, and it recomputes it first.
        targetOffset = Integer.MAX_VALUE;
    }

    /**
     * Returns the drawYStart target one screen away; up subtracts screenHeight and down adds it,
     * less the header room above the rows and a row.
     */
    int calcYToScoll(boolean directionUp) {
        // 用来保存要滑动到的y坐标
        int nextY;
        if (owner.pages != null) {

            float nextY1;

            // 计算出下一页应该滑动到的位置: the rows' height (findOffsetY puts a row the header room
            // below the top) less a row, so that the row cut at one edge comes whole at the other
            float step = owner.screenHeight - ReadProgressTracker.getInstance().getHeaderHeight() - owner.textSize - owner.lineSpacing;
            if (directionUp)
                nextY1 = owner.drawYStart - step;
            else
                nextY1 = owner.drawYStart + step;

            // Keep-last-line moves one line less. For example, a 1000 step, textSize 40 and
            // lineSpacing 10 give a 950 move.
            if (owner.settings.isKeepLastLine())
                if (directionUp)
                    nextY1 += owner.textSize + owner.lineSpacing;
                else
                    nextY1 -= owner.textSize + owner.lineSpacing;

            // 向后滑动且开头部分不能铺满屏幕时
            if (!directionUp && (float) owner.screenHeight >= -owner.drawYStart) { // view port larger than chapter's head

                // At the first page the target is the negated current start, not the plain
                // one-screen step.
                if (owner.cacheExhausted) {
                    nextY = (int) -owner.drawYStart;
                } else {
                    nextY = (int) nextY1;
                }
            } else {
                float nextDelta = 0;
                // The raw target is shifted by the gap that findOffsetY reports between its result
                // and the raw in-page offset.
                PageOffset outOffset = owner.locatePage(nextY1, false);

                // 读取nextY
                if (outOffset.index >= owner.pages.size()) {
                    // A target past the last page falls back to fallbackY; with every page laid out,
                    // to the screen ending where the last page's text does (isLastPageReached). Targets
                    // are rounded down, forward: where the heights leave a fraction, one rounded back
                    // would end the screen short of that text's end, which no later tap then reaches.
                    nextY = owner.pageReady ? (int) Math.floor(owner.screenHeight - owner.sumPageHeight(owner.pages.size() - 1)
                            - owner.pages.peekLast().getEndY()) : owner.fallbackY;
                } else {
                    PageLayout outPage = owner.pages.get(outOffset.index);
                    float outDeltaY = (outPage.findOffsetY(outOffset.offset, owner.settings.getParagraphSpacing(), owner.textSize
                            + owner.lineSpacing, owner.textSize) - (outOffset.offset * 1.0f));
                    nextDelta = outDeltaY;
                    nextY = (int) Math.floor(nextY1 - nextDelta);
                }
            }
        } else {
            Logger2.e("error ");
            // Without pages there is nothing to measure against, so fallbackY is used.
            nextY = owner.fallbackY;
            return nextY;
        }
        return nextY;
    }

    /**
     * 分页翻页触发点
     *
     * @param direction
     */
    public void startScroll(int direction) {
        // A ±5 nudge is tried first; if tryScrollBy takes it, nothing else runs (direction -1
        // sends -5 and direction 1 sends +5).
        if (direction == -1) {
            if (owner.tryBoundaryScroll(-5.0f, true)) {
                return;
            }
        } else if (direction == 1) {
            if (owner.tryBoundaryScroll(5.0f, true)) {
                return;
            }
        }

        this.direction = direction;
        // Wait briefly for a running flip or swap to finish
        int retry = 0;
        // "retry++ < 1" allows a single 100 ms wait on the calling thread, after which the code
        // goes on even if a flip or swap is still running.
        while ((owner.flinging || owner.pageLoading) && retry++ < 1) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                Logger2.e(e);
            }
        }

        // A tap back less than a screen below the first page laid out lays out the pages before it
        // first, so that calcYToScoll snaps the step to a row of them rather than taking it whole.
        while (direction == -1 && owner.settings.getPageTurnMode() == 0 && !owner.cacheExhausted
                && owner.screenHeight >= -owner.drawYStart) {
            owner.retreatPage();
        }

        // In mode 0, direction 1 scrolls toward earlier content (calcYToScoll(true)), and
        // targetOffset is the distance from the current start. The lock is the one advancePage and
        // retreatPage hold while they move drawYStart and pageOffsetAccum.
        if (owner.settings.getPageTurnMode() == 0) synchronized (TextLayoutConfig.class) {
            owner.flinging = true;
            startAccum = owner.pageOffsetAccum;
            if (this.direction == 1) {
                owner.targetY = calcYToScoll(true);
                // still at the top a tap back went to, no further than where that tap started
                if (backFrom != 0 && owner.drawYStart == -owner.pages.peekFirst().getStartY()) {
                    owner.targetY = Math.max(owner.targetY, backFrom);
                }
                targetOffset = owner.targetY - (int) owner.drawYStart;
            } else {
                owner.targetY = calcYToScoll(false);
                targetOffset = owner.targetY - (int) owner.drawYStart;
            }
            // calcYToScoll takes a tap back within a screen of the first page's head to the top
            backFrom = direction == -1 && owner.cacheExhausted && owner.screenHeight >= -owner.drawYStart ? (int) owner.drawYStart : 0;
        }

        owner.targetPending = true;
        owner.removeCallbacks(this);
        switch (owner.settings.getPageTurnMode()) {

            case 0: {

                // In smooth mode a fifth is moved per frame: targetOffset -950 gives step 190 over
                // 5 frames, and offsets under 5 move in one step. Otherwise, with direction 1,
                // step 949 is followed by a clamped step of 1.
                scrollDistance = -targetOffset;
                if (owner.settings.smoothScroll) {
                    step = -targetOffset / 5;
                    if (step == 0) {
                        step = -targetOffset;
                    }
                } else {
                    step = -targetOffset / (1);
                    step -= direction;
                    if (step == 0) {
                        step = -targetOffset;
                    }
                }

                scrolled = 0;
                owner.post(this);
                break;
            }
            case 1:

                owner.flipDirection = direction;
                // The direction is captured before the random flip, so the random flip changes
                // only the animation direction, never which page is turned.
                int turnDirection = owner.flipDirection;
                if (owner.settings.isRandomFlip() && !owner.flipDisabled) {
                    int mode = owner.pageAnimator.nextFlipDirection();
                    if (mode == 1) {
                        owner.flipDirection = -1;
                    } else if (mode == 2) {
                        owner.flipDirection = 1;
                    }
                }
                switch (turnDirection) {
                    case 1:
                        if (owner.pages.getRaw(0) != null) {
                            // 不是最开始
                            owner.cacheExhausted = false;
                        }
                        // The cache always moves, but a listener and task are started only when
                        // none is pending; a later turn relies on the listener clearing itself.
                        synchronized (owner.pageLock) {
                            owner.pageCache.turnForward();
                            if (owner.pageListener == null) {
                                owner.pageListener = new NextPageListener(owner);
                                new FirstStageTask(this).execute();
                            }
                        }

                        break;
                    case -1:
                        if (owner.pages.getRaw(4) != null) {
                            owner.pageReady = false;
                        }
                        synchronized (owner.pageLock) {
                            owner.pageCache.turnBackward();
                            if (owner.pageListener == null) {
                                owner.pageListener = new PrevPageListener(owner);
                                new SecondStageTask(this).execute();
                            }
                        }
                        break;
                }
                if (owner.isChapterMode()) {
                    owner.onPageFlipEnd();
                }
                // These flags are cleared right after the task is queued, not when it finishes.
                owner.turnPending = false;
                owner.turnStarted = false;
                owner.targetPending = false;
                owner.setPercentInvalidate();
                owner.postInvalidate();
                break;
            default:
                break;
        }

        return;
    }

    @Override
    public void run() {

        // Frames advance until the distance is covered, and the last step is clamped to the
        // remainder so the scroll never overshoots.
        if (Math.abs(scrolled) < Math.abs(scrollDistance)) {
            if (Math.abs(scrolled + step) > Math.abs(scrollDistance)) {
                step = scrollDistance - scrolled;
            }
            // Each step holds the loaders' lock too: a load it starts moves drawYStart meanwhile.
            synchronized (TextLayoutConfig.class) {
                scrollBy(step);
            }
            scrolled = scrolled + step;
            if (step != 0) {
                owner.post(this);
            }
        } else {
            PageOffset outOffset;
            // drawYStart snaps to the exact target unless the offset lookup throws or the index is
            // past the page count while pageReady is set.
            if (owner.targetPending) {
                try {
                    outOffset = owner.locatePage(owner.drawYStart, false);
                } catch (Exception e) {
                    owner.stopFling();
                    return;
                }
                if (owner.pageReady && outOffset.index > owner.pages.size()) {
                    owner.stopFling();
                    return;
                }
                synchronized (TextLayoutConfig.class) {
                    owner.drawYStart = owner.targetY + (owner.pageOffsetAccum - startAccum);
                }
                owner.targetPending = false;
                // frames pinned to the last page laid out (scrollBy) do not block the next tap's, which lay out the pages after it
                owner.atChapterEnd = false;
            }
            if (owner.pages == null) {
                owner.stopFling();
                return;
            }
            if (direction == 1) {
                // pages 0 and 1 go once page 1's text, endY below its top, has left the view too
                if (owner.drawYStart < -owner.sumPageHeight(2) && owner.drawYStart <= -owner.sumPageHeight(1) - owner.pages.get(1).getEndY()) {
                    owner.loadPrevChapter(2, owner.drawHandler);
                }
            } else if (direction == -1) {
                if (owner.drawYStart > -owner.sumPageHeight(2)) {
                    owner.loadNextChapter(2, owner.drawHandler);
                }
            }
            // chapterSwitch is cleared only while the app is in the foreground.
            if (ActivityStack.isAppInForeground()) {
                owner.chapterSwitch = false;
            }
            owner.stopFling();
            owner.drawHandler.sendEmptyMessage(1);
            return;
        }
        return;
    }

    /**
     * A positive coord moves the content up by lowering drawYStart. Tool messages are sent only
     * for moves larger than 4, and the method returns false only when there are no pages.
     */
    private boolean scrollBy(int coord) {
        if (owner.pages == null || owner.pages.size() == 0) {
            if (coord < -4) {
                owner.sendToolMessage(5);
            }
            if (coord > 4) {
                owner.sendToolMessage(1);
            }
            return false;
        }


        // 向前移动时
        if (coord > 0) {
            // lastPageHit blocks forward moves until a backward move clears it.
            if (owner.atChapterEnd) {
                return true;
            }
            if (coord > 4) {
                owner.sendToolMessage(-5);
            }
            if (owner.isLastPageReached()) {
                if (coord > 4) {
                    owner.drawHandler.sendEmptyMessage(1);
                }
                return true;
            } else {
                owner.drawYStart = owner.drawYStart - (float) coord;
                if (owner.pageReady) {
                    owner.drawHandler.sendEmptyMessage(0);
                    return true;
                }

                if ((int) owner.drawYStart <= (-owner.sumPageHeight(owner.pages.size() - 2)) && !owner.pageLoading) {
                    owner.loadPrevChapter(2, null);
                }

                // On the last page, drawYStart is clamped to that page's start and further forward
                // moves are blocked. The tap's target stays, for the scroll's end: the page after is
                // being laid out (a page is dropped from the front before the next is added).
                if (owner.getCurPageIndex() == owner.pages.size() - 1) { // last page
                    owner.drawYStart = -owner.sumPageHeight(owner.pages.size() - 1);
                    owner.atChapterEnd = true;
                    return true;
                }

                owner.drawHandler.sendEmptyMessage(0);
                return true;
            }
        } else if (coord < 0) {
            owner.atChapterEnd = false;

            if (coord < -4) {
                owner.sendToolMessage(-1);
            }

            // At the top of the first chapter, drawYStart is clamped to the first page's start so
            // the view never scrolls above it.
            if (owner.drawYStart >= -owner.pages.peekFirst().getStartY() && owner.cacheExhausted) {
                // 第一章，并且已经到顶，直接返回
                owner.drawYStart = -(owner.pages.peekFirst().getStartY());
                owner.targetPending = false;
                return true;
            }

            // 向后滑动
            owner.drawYStart = owner.drawYStart - (float) coord;
            if (owner.drawYStart >= -owner.sumPageHeight(2) && !owner.pageLoading) {
                if (owner.cacheExhausted) {
                    owner.drawHandler.sendEmptyMessage(0);
                    return true;
                }
                owner.loadNextChapter(2, null);
            } else if (owner.drawYStart >= -owner.sumPageHeight(1)) {
                if (owner.cacheExhausted) {
                    owner.drawHandler.sendEmptyMessage(0);
                    return true;
                }
                return true;
            }
            owner.drawHandler.sendEmptyMessage(0);
            return true;
        }
        return true;
    }

}

package com.baidu.shuchengreadersdk.shucheng.ui.viewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 轮播控件的使用方法如下：
 * <ol>
 * <li>在res/layout文件中声明Widget，或者在Activity中new一个。
 * <pre>
 *&lt;com.baidu.shuchengreadersdk.shucheng.ui.viewpager.CycleViewPager
 * android:id=&quot;@+id/cvp_advers&quot;
 * android:layout_width=&quot;fill_parent&quot;
 * android:layout_height=&quot;50dip&quot;
 *android:layout_marginBottom=&quot;5dp&quot;/&gt;
 * </pre>
 * </li>
 * <li>声明一个PagerAdapter，显示项目。
 * <pre>
 * PagerAdapter adapter = new PagerAdapter(){
 *		&#064;Override
 *		public boolean isViewFromObject(View view, Object object) {
 *			return view == object;
 *		}
 *
 *		private List&lt;View&gt; views = new ArrayList&lt;View&gt;();
 *
 *		&#064;Override
 *		public int getCount(){
 *			return 5;
 *		}
 *
 *		&#064;Override
 *		public Object instantiateItem(ViewGroup container, int position){
 *			View view = null;
 *
 *			if(views.size() > 0){
 *				view = views.remove(0);
 *				((TextView)view).setText("item " + position);
 *			}else{
 *				view = new TextView(container.getContext());
 *				((TextView)view).setText("item " + position);
 *				((TextView)view).setBackgroundColor(0xffffffff);
 *			}
 *			container.addView(view);
 *			return view;
 *		}
 *
 *		&#064;Override
 *		public void destroyItem(ViewGroup container, int position, Object object){
 *			views.add((View)object);
 *			container.removeView((View)object);
 *		}
 *	};
 * </pre>
 * </li>
 * <li>给CycleViewPager设置Adapter
 * <pre>
 * CycleViewPager adv = (CycleViewPager) findViewById(R.id.cvp_advers);
 * adv.setAdapter(adapter);
 * </pre>
 * </li>
 * </ol>
 */
public class CycleViewPager extends ViewPager {
    /**
     * 使用Handler控制自动连播 每隔一个时间间隔发送一条消息，切换当前页
     */
    private Handler handler;
    /**
     * 是否可以自动连播
     */
    boolean autoScrolling;
    /**
     * handler在等待下一跳时是否被手指控制
     */
    boolean touchHeld;
    /**
     * 两次自动跳转的时间间隔，默认3秒
     */
    int intervalMs = 3000;

    /**
     * 构造方法
     *
     * @param context 构造上下文参数
     */
    public CycleViewPager(Context context) {
        super(context);
        init();
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性集合
     */
    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化方法， 初始化Handler，和设置页面改变监听器
     */
    private void init() {
        // 创建自动连播handler
        handler = new AutoScrollHandler(this);

        // 初始化页面切换监听
        setOnPageChangeListener(null);
    }

    /**
     * 用PagerAdapterWrapper（适配器包装类）包装传入的adapter，并切换默认页面
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Any non-null adapter with more than one page is shown with one copy added at each end; 3
        // real pages become 5 wrapped pages.
        super.setAdapter(new PagerAdapterWrapper(this, adapter));

        // 默认从1开始
        if (getAdapter().getCount() > 1) {
            // Page 0 is the copy of the last real page, so item 1 is the first real page. With 5
            // wrapped pages, 0..4 map to real 2, 0, 1, 2, 0.
            setCurrentItem(1);
        }
    }

    /**
     * 设置监听器，重写了CycleViewPager的setOnPageChangeListener方法，
     * 也是用PageChangeWrapper（页面改变监听器包装类）包装监听器参数，再调用父类的方法。
     */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Even a null listener is wrapped, so the jump from the end copies always runs and callers
        // only ever see real positions.
        super.setOnPageChangeListener(new PageChangeWrapper(this, listener));
    }

    /**
     * 重写了触摸事件的事件捕捉接收器。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // A finger down cancels any pending advance, and lifting it starts a full new interval.
        // The handler still checks autoScrolling before moving.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            touchHeld = true;
            if (handler != null) {
                // A null token removes every pending message and callback on this handler.
                handler.removeCallbacksAndMessages(null);// 删除handler的消息队列
            }
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            touchHeld = false;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, intervalMs);// 重定时发消息
            }
        }
        return super.dispatchTouchEvent(e);
    }

    /**
     * 获取切换时间间隔
     *
     * @return 返回的切换时间间隔值
     */
    public long getIntervalTime() {
        return intervalMs;
    }

    /**
     * 设置时间间隔
     *
     * @param ms 设置的时间间隔值
     */
    public void setIntervalTime(int ms) {
        // Only messages posted after this call use the new interval; one already queued keeps its
        // old delay.
        this.intervalMs = ms;
    }

    /**
     * Clearing the flag also makes any message already being handled do nothing.
     */
    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacksAndMessages(null);
    }
}

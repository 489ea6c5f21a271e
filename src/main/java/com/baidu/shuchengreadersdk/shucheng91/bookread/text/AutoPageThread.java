/*
 * Background thread that drives automatic reading: after an initial check it loops, sleeping for a
 * delay taken from the reader settings and then advancing the reader view by pixel scrolling, by
 * one line in three eased steps, or by a whole page, depending on the rolling mode. It shares
 * state with the activity: the loop stops once autoRunning turns false, and it reloads the speed
 * settings whenever needRefresh is true. Before the loop it posts EnableRunnable to the UI thread.
 * Its finally block posts DisableRunnable, clears autoScrolling and restores a temporarily
 * overridden rolling mode.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text;

//自动翻页线程
class AutoPageThread extends Thread {                                             
        AutoPageThread(TextViewerActivity activity) {                         
            this.activity = activity;                                             
        }                                                                         
                                                                                  
        final TextViewerActivity activity;                                      
                                                                                  
        @Override                                                                 
        public void run() {                                                       
                                                                                  
            activity.readerView.resetScroll();                                                                                   
                                                                                  
            // A next-line offset of -1 means no further line is available; if the turn page mode
            // is anything other than 1, the thread then sends message 1 to endHandler and exits at
            // once.
            int size = (int) activity.readerView.getNextLineOffset();                                                                         
            if (!(activity.readerSetting.getTurnPageMode() == 1 || size != -1)) {                                                                                  
                activity.endHandler.sendEmptyMessage(1);                                                                      
                // This return comes before the try, so none of the finally cleanup below runs:
                // autoScrolling, the UI state and the rolling mode are left untouched.
                return;                                                           
            }                                                                     
                                                                                  
            int speedValue = 0;                                                   
            int speedIndex = 0;                                                   
            // The rolling mode is saved before any override so the finally block can write it
            // back.
            int pageMode = activity.readerSetting.getRollingMode();                                                           
            int ScrollPace = 1;                                                   
            // Sleeps are cut into 100 ms slices so that a stop request is noticed within about one
            // slice.
            int unit = 100;                                                       
                                                                                  
            int lps = 0;                                                                                                   
            // Pixel height of the last line scrolled in line mode; it starts at 1 and keeps its
            // previous value whenever the next offset read is 0.
            int speed = 1;                                                        
            try {                                                                 
                boolean goContinue = true;                                        
                                                                                  
                speedValue = activity.readerSetting.getRollingProgress();                                                                
                                                                                  
                // In turn page mode 1 the rolling mode is forced to 3, which is the nextPage case
                // of the switch below, and speedIndex reads that value back.
                if (activity.readerSetting.getTurnPageMode() == 1) {                                                                     
                    activity.readerSetting.setRollingMode(3);                                                                           
                }                                                                 
                                                                                  
                speedIndex = activity.readerSetting.getRollingMode();                                                              
                                                                                  
                // Forces the first loop pass to load the speed settings before the first delay.
                activity.needRefresh = true;                                      
                activity.runOnUiThread(new EnableRunnable(this));                  
                while (true) {                                                    
                    // autoRunning is checked here once per step and again after every sleep slice,
                    // so clearing it ends the thread at the next check.
                    if (activity.autoRunning == false) {                              
                        break;                                                    
                    }                                                             
                                                                                  
                    if (activity.needRefresh) {                                       
                                                                                  
                        speedValue = activity.readerSetting.getRollingProgress();                                                            
                        // Only pixel-scroll mode 0 converts the progress value:
                        // computeScrollParams gives the pixels per step at index 0 and the delay
                        // at index 1. The other modes use the progress value directly as the
                        // delay.
                        if (speedIndex == 0) {                                    
                            int res[] = activity.computeScrollParams(speedValue);                                             
                            speedValue = res[1];                                  
                            ScrollPace = res[0];                                  
                        } else {                                                  
                            ScrollPace = 1;                                       
                            // With speed back at 1, line mode uses a 1-pixel line height until a
                            // nonzero next-line offset is read.
                            speed = 1;                                            
                        }                                                         
                                                                                  
                        activity.needRefresh = false;                                 
                    }                                                             
                                                                                  
                    // The delay is split into whole 100 ms sleeps plus the remainder; for example,
                    // 350 gives three 100 ms sleeps and then 50 ms, with a stop check after each
                    // full slice.
                    int sleepTime = speedValue / 100;                                               
                    for (int i = 0; i < sleepTime; i++) {                         
                        sleep(unit);                                              
                                                                                  
                        // Returning here from inside the try still runs the finally block, so the
                        // UI is disabled and the mode restored.
                        if ((activity.readerView == null) || !activity.autoRunning) {                         
                                                                                  
                            return;                                               
                        }                                                         
                    }                                                             
                    if (speedValue % 100 != 0) {                                  
                        sleep(speedValue % unit);                                 
                    }                                                             
                                                                                  
                    if ((activity.readerView == null) || !activity.autoRunning) {                         
                        return;                                                   
                    }                                                             
                                                                                  
                    // Message 0 goes to pageTurnHandler before every step, whichever mode runs.
                    activity.pageTurnHandler.sendEmptyMessage(0);                                        
                                                                                  
                    // Mode 0 scrolls ScrollPace pixels, 1 scrolls one text line, 2 and 3 turn a
                    // page, and any other value clears autoRunning so the loop exits at its next
                    // check.
                    switch (speedIndex) {                                         
                        case 0:                                                   
                            goContinue = activity.readerView.scrollVertically((float) ScrollPace);                         
                            break;                                                
                        case 1:                                                   
                            lps = (int) activity.readerView.getNextLineOffset();                                                           
                            // An offset of 0 leaves speed at its previous value; -1 means there is
                            // no next line, so endHandler gets message 1 and the loop stops.
                            if (lps != 0) {                                       
                                speed = lps;                                      
                            }                                                     
                            if (lps == -1) {                                      
                                activity.endHandler.sendEmptyMessage(1);                                      
                                goContinue = false;                               
                                break;                                            
                            }                                                     
                                                                                  
                            //一行分三段滚动
                            int firstPhase = 20 * speed / 45;                     
                            // A line of speed pixels is split into a first and a third part of
                            // 20/45 of its height each, the first at least 5, with the rest as the
                            // second part; a 45-pixel line gives 20, 20 and 5, and a 9-pixel line
                            // gives 5, 4 and 0.
                            if (firstPhase < 5) {                                 
                                firstPhase = 5;                                   
                            }                                                     
                            int thirdPhase = 20 * speed / 45;                     
                                                                                  
                            int secondPhase = speed - firstPhase - thirdPhase;                          
                                                                                  
                            // The parts are scrolled in the order first, third, second, with
                            // pauses of 120 ms and 100 ms between them; if scrollVertically
                            // returns false for any part, the loop ends.
                            if (!activity.readerView.scrollVertically((float) firstPhase)) {                    
                                goContinue = false;                               
                                break;                                            
                            } else {                                              
                                sleep(120);                                       
                            }                                                     
                                                                                  
                            if (!activity.readerView.scrollVertically((float) thirdPhase)) {                    
                                goContinue = false;                               
                                break;                                            
                            } else {                                              
                                sleep(100);                                       
                            }                                                     
                                                                                  
                            goContinue = activity.readerView.scrollVertically((float) secondPhase);                          
                            break;                                                
                        case 2:                                                   
                                                                                  
                            // Modes 2 and 3 behave the same: a page turn followed by a fixed 100
                            // ms pause on top of the configured delay.
                            goContinue = activity.readerView.nextPage();                                   
                            this.sleep(100);                                      
                            break;                                                
                        case 3:                                                   
                                                                                  
                            goContinue = activity.readerView.nextPage();                              
                            this.sleep(100);                                      
                            break;                                                
                        default:                                                  
                            activity.autoRunning = false;                             
                            break;                                                
                    }                                                             
                                                                                  
                    // goContinue is false once scrolling or paging reports that it cannot advance,
                    // or once line mode found no next line.
                    if (!goContinue) {                                            
                        break;                                                    
                    }                                                             
                }                                                                 
            } catch (Exception t) {                                               
                // Any exception lands here and ends the loop, including the InterruptedException
                // that sleep throws when the thread is interrupted; the finally block still runs.
                t.printStackTrace();                                              
            } finally {                                                           
                                                                                  
                // Runs on every exit from the try, including the returns inside the loop.
                activity.autoScrolling = false;                                                                             
                                                                                  
                activity.runOnUiThread(new DisableRunnable(this));                 
                                                                                  
                // The saved mode is written back only when the turn page mode is 1 at exit, the
                // same test that chose the override to mode 3.
                if (activity.readerSetting.getTurnPageMode() == 1) {                                                                     
                    activity.readerSetting.setRollingMode(pageMode);                                                               
                }                                                                 
            }                                                                     
        }                                                                         
    }

/*
 * Base for stack lookups: run first trims or clears the shared ActivityStack, then returns
 * compute().
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

/**
 * 剪枝任务
 * <p/>
 * 剪枝
 */
abstract class StackTrimTask<T>{

	final ActivityStack stack;

    StackTrimTask(ActivityStack stack) {
        super();
        this.stack = stack;
    }
	
	public T run(){
	    if(stack.size > ActivityStack.MAX_STACK_SIZE){//剪枝
	        // Example: size 20 gives 4 removals from index 0, dropping the oldest entries, and
	        // size becomes 16; a size of 0 or less empties the list instead.
	        for(int i = stack.size - ActivityStack.MAX_STACK_SIZE; i > 0; i --){
	            if (stack.activities != null) {
	                stack.activities.remove(0);
	            }
	        }
	        stack.size = ActivityStack.MAX_STACK_SIZE;
	    }else if(stack.size <= 0){//清空
            if (stack.activities != null && ! stack.activities.isEmpty()) {
                stack.activities.clear();
            }
	        stack.size = 0;
	    }
	    return compute();
	}
	public abstract T compute();
}

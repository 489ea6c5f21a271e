/*
 * Keeps up to capacity elements in a ring array. head and tail index the first and last stored
 * slots, and size counts them. Each add first moves its index and then writes. When the ring is
 * full, the write lands on the opposite end's slot, so that end's index steps inward and size
 * stays at capacity. Each remove moves its index and returns the slot it left, leaving the
 * reference in the array. get maps a logical position through head, while getRaw and setRaw
 * address the array directly.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

/**
 * Fixed-capacity circular deque; adding to a full buffer overwrites the element at the opposite end.
 */
public class BookCoverCache<E> {
    private int capacity;
    private E[] elements;
    private static final Object[] EMPTY_ARRAY = new Object[0];
    private int head = 0;
    private int tail = 0;
    private int size = 0;

    public BookCoverCache(int capacity) {
        this.capacity = capacity;
        // A negative capacity makes array creation throw NegativeArraySizeException, which is
        // rethrown as IllegalArgumentException.
        try {
            this.elements = createArray(capacity);
        } catch (NegativeArraySizeException e) {
            throw new IllegalArgumentException();
        }
    }

    private E[] createArray(int capacity) {
        if (capacity == 0) {
            return (E[]) EMPTY_ARRAY;
        }
        return (E[]) new Object[capacity];
    }

    public boolean addFirst(E element) {
        // head wraps from 0 to capacity - 1. For example, with capacity 4 and an empty ring, head
        // goes to 3, slot 3 is written, and tail becomes 3.
        if (this.head == 0) {
            this.head = this.capacity - 1;
        } else {
            this.head--;
        }
        this.elements[this.head] = element;
        if (this.size == 0) {
            this.tail = this.head;
            this.size++;
        } else {
            // head reaching tail means the ring was full and the old last element was just
            // overwritten. tail steps back one slot and size stays. For example, with capacity 3
            // full, head 0 and tail 2: head becomes 2, and tail becomes 1.
            if (this.tail == this.head) {
                if (this.tail == 0) {
                    this.tail = this.capacity - 1;
                } else {
                    this.tail--;
                }
            } else {
                this.size++;
            }
        }
        return true;
    }

    public boolean addLast(E element) {
        // On an empty ring starting at 0, the first addLast writes slot 1, not slot 0, and head
        // follows it.
        if (this.tail == this.capacity - 1) {
            this.tail = 0;
        } else {
            this.tail++;
        }
        this.elements[this.tail] = element;
        if (this.size == 0) {
            this.head = this.tail;
            this.size++;
        } else {
            // Mirror of the full case in addFirst: the oldest first element was overwritten, so
            // head steps forward.
            if (this.head == this.tail) {
                if (this.head == this.capacity - 1) {
                    this.head = 0;
                } else {
                    this.head++;
                }
            } else {
                this.size++;
            }
        }
        return true;
    }

    public E removeFirst() {
        E e = null;
        // An empty ring returns null. Otherwise the element is read from the slot that head
        // occupied before it moved.
        if (this.size != 0) {
            if (this.head == this.capacity - 1) {
                this.head = 0;
                this.size--;
                e = this.elements[this.capacity - 1];
            } else {
                this.head++;
                this.size--;
                e = this.elements[this.head - 1];
            }
        }
        return e;
    }

    public E removeLast() {
        E e = null;
        if (this.size != 0) {
            // tail wraps from 0 to capacity - 1, so the returned element is the one at slot 0.
            if (this.tail == 0) {
                this.tail = this.capacity - 1;
                this.size--;
                e = this.elements[0];
            } else {
                this.tail--;
                this.size--;
                e = this.elements[this.tail + 1];
            }
        }
        return e;
    }

    /**
     * getRaw checks only against capacity, so it returns whatever a slot holds, including slots
     * outside the live range.
     */
    public E getRaw(int index) {
        E e;
        if (index < 0 || index >= this.capacity) {
            e = null;
        } else {
            e = this.elements[index];
        }
        return e;
    }

    public E get(int index) {
        E e;
        if (index < 0 || index >= this.size) {
            e = null;
        } else {
            // For example, with capacity 4, head 3 and size 2, logical index 1 maps to (1 + 3) % 4
            // = 0.
            int j = (index + this.head) % this.capacity;
            e = this.elements[j];
        }
        return e;
    }

    public boolean setRaw(E object, int index) {
        boolean ok = false;
        if (index >= 0 && index < this.capacity) {
            this.elements[index] = object;
            ok = true;
        }
        return ok;
    }

    /**
     * There is no size check here, so an empty ring returns whatever the head slot holds (null
     * after construction or clear).
     */
    public E peekFirst() {
        return this.elements[this.head];
    }

    public E peekLast() {
        return this.elements[this.tail];
    }

    public int size() {
        return this.size;
    }

    /**
     * clear nulls every slot and resets both indices to 0.
     */
    public void clear() {
        for (int i = 0; i < this.elements.length; i++) {
            this.elements[i] = null;
        }
        this.size = 0;
        this.head = 0;
        this.tail = 0;
    }
}

/*
 * Holds one page of results: an array with a count, paging ids, an end flag and an optional empty
 * message. Pages can be cut and joined. The Builder fills a ResultList in place, and build returns
 * that same object. subList copies a range into a new page, and mergeList appends several pages
 * through one Builder, summing their counts and OR-ing their end flags.
 */
package com.renrirex.model.model;

import android.support.annotation.NonNull;

import java.lang.reflect.Array;
import java.util.Arrays;

public class ResultList<T> {
    private int count;
    private int startId;
    private int nextId;
    private int endId;
    private boolean end;
    private int total;
    private T[] list;

    private String emptyMsg;

    public int getCount() {
        return count;
    }

    public int getStartId() {
        return startId;
    }

    public int getNextId() {
        return nextId;
    }

    public int getEndId() {
        return endId;
    }

    public boolean isEnd() {
        return end;
    }

    public T[] getList() {
        return list;
    }

    public String getEmptyMsg() {
        return emptyMsg;
    }

    public int getTotal() {
        return total;
    }

    public void setIsEnd(boolean isEnd){
        this.end = isEnd;
    }

    public ResultList<T> subList(int start, int end){
        // null is returned when the page is empty, start is negative or past the last index, or
        // end is before start; count, not the array length, sets these bounds.
        if(start>getCount()-1||getCount()==0||end<start||start<0){
            return null;
        }
        // An end past the last index is clamped, e.g. count 5 and subList(3, 10) copy indices 3
        // and 4; the new page gets count 2, default ids and end false.
        if(end>getCount()-1){
            end = getCount()-1;
        }
        // end is the index of the last element taken.
        return new ResultList.Builder<>(Arrays.copyOfRange(getList(),start,end+1)).build();
    }

    /**
     * Example: pages with counts 10 and 5 and end flags false then true give count 15 and end
     * true, and the list holds their arrays joined in argument order.
     */
    public static<T> ResultList<T> mergeList(ResultList<T>... list){
        ResultList.Builder<T> builder = new ResultList.Builder<>();
        for(ResultList<T> item:list){
            builder.appendList(item.list).isEnd(item.end||builder.resultList.end)
                    .count(item.count+builder.resultList.count);
        }
        return builder.build();
    }


    public static final class Builder<T> {
        ResultList<T> resultList;

        public Builder(){
            this(null);
        }

        public Builder(T[] contentList) {
            resultList = new ResultList<>();
            // the no-arg constructor passes null: start empty
            resultList.count = contentList == null ? 0 : contentList.length;
            resultList.list = contentList;
        }

        public ResultList.Builder appendList(@NonNull T[] list){
            if(resultList.list==null){
                // The first array is kept as is, not copied, so later writes to it show through
                // this list.
                resultList.list = list;
            } else {
                // The merged array has the element type of the first list.
                T[] tempList = (T[]) Array.newInstance(resultList.list.getClass().getComponentType(),
                        resultList.list.length + list.length);
                System.arraycopy(resultList.list,0,tempList,0,resultList.list.length);
                // System.arraycopy throws ArrayStoreException if an element of list does not fit
                // the first list's element type.
                System.arraycopy(list,0,tempList,resultList.list.length,list.length);
                resultList.list = tempList;
            }
            return this;
        }

        public ResultList.Builder count(int count) {
            this.resultList.count = count;
            return this;
        }

        public ResultList.Builder startIndex(int startIndex) {
            this.resultList.startId = startIndex;
            return this;
        }

        public ResultList.Builder nextIndex(int nextIndex) {
            this.resultList.nextId = nextIndex;
            return this;
        }

        public ResultList.Builder isEnd(boolean isEnd) {
            this.resultList.end = isEnd;
            return this;
        }

        public ResultList.Builder emptyMsg(String emptyMsg) {
            this.resultList.emptyMsg = emptyMsg;
            return this;
        }

        public ResultList<T> build() {
            return resultList;
        }
    }
}

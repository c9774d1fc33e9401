/*
 * Declares the operations on the mission_blocks table for one mission's Block rows: batch insert
 * and update, reading all blocks or only those with status 0, summing their downloaded values, and
 * deleting them.
 */
package com.renlaria.downloader.core.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.renlaria.downloader.core.model.Block;

import java.util.List;

@Dao
public interface BlockDao {

    @Insert
    void insert(Block... block);

    @Insert
    void insert(List<Block> blocks);

    /**
     * Returns how many rows were changed, which can be fewer than the blocks passed.
     */
    @Update
    int update(Block... block);

    @Query("SELECT * from mission_blocks WHERE mission_id = :missionId and status = 0")
    List<Block> queryDownloadableBlocks(String missionId);

    @Query("SELECT * from mission_blocks WHERE mission_id = :missionId")
    List<Block> queryAll(String missionId);

    @Query("SELECT SUM(downloaded) from mission_blocks WHERE mission_id = :missionId")
    long queryDownloaded(String missionId);

    @Query("DELETE FROM mission_blocks WHERE mission_id = :missionId")
    void delete(String missionId);

}

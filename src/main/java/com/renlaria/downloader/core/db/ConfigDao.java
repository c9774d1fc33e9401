/*
 * Declares the operations on the mission_configs table: inserting Config rows with replacement on
 * conflict, updating and deleting them, and reading either every config or the one for a mission
 * id.
 */
package com.renlaria.downloader.core.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renlaria.downloader.core.model.Config;

import java.util.List;

@Dao
public interface ConfigDao {

    /**
     * A conflicting insert replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Config... config);

    @Update
    void update(Config... config);

    @Delete
    void delete(Config... config);

    @Query("SELECT * FROM mission_configs")
    List<Config> queryConfigs();

    @Query("SELECT * FROM mission_configs WHERE mission_id = :missionId")
    Config queryConfig(String missionId);

}
